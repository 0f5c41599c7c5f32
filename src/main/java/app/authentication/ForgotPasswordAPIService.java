/*
 * Sends a password-reset request for an email in a blocking call. resetPassword builds a local
 * call object around the reset endpoint and passes it to apiClient.executeForSuccess, returning
 * nothing.
 */
package app.authentication;

import app.api.ApiErrorHandler;
import app.api.ApiProvider;
import app.api.BaseRepository;
import com.jalvevel.network.authentication.ResetEmailPostBody;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Response;

public final class ForgotPasswordAPIService extends BaseRepository implements ForgotPasswordAPI {
  public final ApiErrorHandler apiClient;

  public ForgotPasswordAPIService(ApiProvider provider, ApiErrorHandler apiClient) {
    super(provider);
    this.apiClient = apiClient;
  }

  @Override
  public void resetPassword(String email) {
    Intrinsics.checkNotNullParameter(email, "email");
    // Captures email and the enclosing service's getApi; a new instance is built for every
    // request.
    final class ResetPasswordCall extends Lambda<Response<Unit>> implements Function0<Response<Unit>> {
      @Override
      public Response<Unit> invoke() {
        try {
          // No content type is passed here, unlike the login and email-check calls.
          Response<Unit> call = getApi().requestPasswordReset(new ResetEmailPostBody(email)).execute();
          Intrinsics.checkNotNullExpressionValue(call, "jalvevelAPI.resetPassword(…ostBody(email)).execute()");
          return call;
        } catch (Throwable throwable) {
          // Failures from execute, including IOException, are rethrown unchanged.
          throw sneakyThrow(throwable);
        }
      }

      public ResetPasswordCall() {
        super(0);
      }
    }
    // Whatever executeForSuccess returns is discarded; anything it throws propagates to the caller
    // of resetPassword.
    this.apiClient.executeForSuccess(new ResetPasswordCall());
  }

  // Rethrows a checked exception without declaring it, as the Kotlin callers expect.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
