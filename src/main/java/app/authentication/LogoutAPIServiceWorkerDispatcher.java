/*
 * Adapts LogoutAPI to SessionApi, running each logout as a LogoutTask on the worker Launcher.
 */
package app.authentication;

import app.token.SessionApi;
import kotlin.jvm.internal.Intrinsics;
import task.Launcher;

public final class LogoutAPIServiceWorkerDispatcher implements SessionApi {
  public final LogoutAPI logoutApi;
  public final Launcher worker;

  public LogoutAPIServiceWorkerDispatcher(LogoutAPI logoutApi, Launcher launcher) {
    Intrinsics.checkNotNullParameter(launcher, "worker");
    this.logoutApi = logoutApi;
    this.worker = launcher;
  }

  @Override
  public void clearSession(final String token) {
    // Uses worker.execute instead of create and returns nothing, so the caller gets no handle on
    // the outcome. token is not null-checked at this point.
    this.worker.execute(new LogoutTask(this, token, null));
  }
}
