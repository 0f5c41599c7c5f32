/*
 * Adapts the blocking ForgotPasswordAPI to PasswordResetApi by running each reset as a
 * ResetPasswordTask on the worker Launcher.
 */
package app.authentication;

import app.token.PasswordResetApi;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import task.Deferred;
import task.Launcher;

public final class ForgotPasswordAPIServiceWorkerDispatcher implements PasswordResetApi {
  public final ForgotPasswordAPI forgotPasswordApi;
  public final Launcher worker;

  public ForgotPasswordAPIServiceWorkerDispatcher(ForgotPasswordAPI forgotPasswordApi, Launcher launcher) {
    // The check reports the name worker, which matches the field rather than the parameter.
    Intrinsics.checkNotNullParameter(launcher, "worker");
    this.forgotPasswordApi = forgotPasswordApi;
    this.worker = launcher;
  }

  @Override
  public Deferred<Unit> requestPasswordReset(final String email) {
    Intrinsics.checkNotNullParameter(email, "email");
    // Only the task is built here; it yields Unit after resetPassword returns.
    return this.worker.create(new ResetPasswordTask(this, email, null));
  }
}
