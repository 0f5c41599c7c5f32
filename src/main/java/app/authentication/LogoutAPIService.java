/*
 * Sends a logout request carrying the session token in a blocking call. logout wraps the request
 * in a local call object and runs it through apiClient.execute, returning nothing.
 */
package app.authentication;

import app.api.ApiErrorHandler;
import app.api.ApiProvider;
import app.api.BaseRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Response;

public final class LogoutAPIService extends BaseRepository implements LogoutAPI {
  public final ApiErrorHandler apiClient;

  public LogoutAPIService(ApiProvider provider, ApiErrorHandler apiClient) {
    super(provider);
    this.apiClient = apiClient;
  }

  @Override
  public void logout(final String token) {
    Intrinsics.checkNotNullParameter(token, "token");

    final class LogoutCall extends Lambda<Response<Unit>> implements Function0<Response<Unit>> {

      public LogoutCall() {
        super(0);
      }

      @Override
      public Response<Unit> invoke() {
        try {
          // The token is passed to the endpoint as is; no Bearer prefix is added here.
          Response<Unit> call = getApi().logout(token).execute();
          Intrinsics.checkNotNullExpressionValue(call, "jalvevelAPI.logout(\n      …n\n            ).execute()");
          return call;
        } catch (Throwable throwable) {
          // Failures from execute are rethrown unchanged.
          throw sneakyThrow(throwable);
        }
      }
    }

    LogoutCall http = new LogoutCall();
    // Uses apiClient.execute rather than the executeForSuccess or executeForBody variants the
    // other services use. Its result is discarded.
    this.apiClient.execute(http);
  }

  // Rethrows a checked exception without declaring it, as the Kotlin callers expect.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
