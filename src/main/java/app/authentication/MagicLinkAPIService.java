/*
 * Requests a magic-link email by running a MagicLinkRequestTask on the worker Launcher. The task
 * reaches back into this service's apiClient and getApi to send the request.
 */
package app.authentication;

import app.api.ApiErrorHandler;
import app.api.ApiProvider;
import app.api.BaseRepository;
import app.token.EmailApi;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import task.Deferred;
import task.Launcher;

public final class MagicLinkAPIService extends BaseRepository implements EmailApi {
  public final Launcher worker;
  public final ApiErrorHandler apiClient;

  public MagicLinkAPIService(ApiProvider provider, final ApiErrorHandler apiClient, final Launcher worker) {
    super(provider);
    Intrinsics.checkNotNullParameter(worker, "worker");
    this.apiClient = apiClient;
    this.worker = worker;
  }

  @Override
  public Deferred<Unit> sendEmailLink(String email) {
    Intrinsics.checkNotNullParameter(email, "email");
    // Only the task is created here; no request is sent in this method.
    return worker.create(new MagicLinkRequestTask(this, email, null));
  }
}
