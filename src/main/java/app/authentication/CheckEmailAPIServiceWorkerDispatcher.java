/*
 * Adapts the blocking CheckEmailAPI to InfoApi by running each check as a CheckEmailTask on the
 * worker Launcher and returning its Deferred.
 */
package app.authentication;

import app.token.FetchResponse;
import app.token.InfoApi;
import kotlin.jvm.internal.Intrinsics;
import task.Deferred;
import task.Launcher;

public final class CheckEmailAPIServiceWorkerDispatcher implements InfoApi {

  public final CheckEmailAPI checkEmailApi;
  public final Launcher worker;

  public CheckEmailAPIServiceWorkerDispatcher(CheckEmailAPI checkEmailApi, Launcher worker) {
    Intrinsics.checkNotNullParameter(worker, "worker");
    this.checkEmailApi = checkEmailApi;
    this.worker = worker;
  }

  @Override
  public Deferred<FetchResponse> fetchInfo(String email) {
    Intrinsics.checkNotNullParameter(email, "email");

    // The task is built without a continuation; its invoke takes one when called. No request is
    // sent in this method.
    return this.worker.create(new CheckEmailTask(this, email, null));
  }
}
