/*
 * Checks an email address against the API in a blocking call and returns a FetchResponse.
 * checkEmail wraps the HTTP request in a local call object and hands it to
 * apiClient.executeForBody, which yields the decoded CheckEmailResponse. Three of that response's
 * fields are then copied across.
 */
package app.authentication;

import app.api.ApiErrorHandler;
import app.api.ApiProvider;
import app.api.BaseRepository;
import app.token.FetchResponse;
import com.jalvevel.network.authentication.CheckEmailPostBody;
import com.jalvevel.network.authentication.CheckEmailResponse;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Response;

public final class CheckEmailAPIService extends BaseRepository implements CheckEmailAPI {
  public final ApiErrorHandler apiClient;

  public CheckEmailAPIService(ApiProvider provider, ApiErrorHandler apiClient) {
    super(provider);
    this.apiClient = apiClient;
  }

  @Override
  public FetchResponse checkEmail(final String email) {
    Intrinsics.checkNotNullParameter(email, "email");

    // Captures email and the enclosing service's getApi, so a new one is built for every check.
    final class CheckEmailCall extends Lambda<Response<CheckEmailResponse>> implements Function0<Response<CheckEmailResponse>> {

      public CheckEmailCall() {
        super(0);
      }

      @Override
      public Response<CheckEmailResponse> invoke() {
        try {
          // Besides the email, the body carries a fixed second value that is the same for every
          // request.
          Response<CheckEmailResponse> call = getApi().checkEmail(
            new CheckEmailPostBody(email, "example://auth"),
            "application/json; charset=utf-8"
          ).execute();
          Intrinsics.checkNotNullExpressionValue(call, "jalvevelAPI.checkEmail(\n  …)\n            ).execute()");
          return call;
        } catch (Throwable throwable) {
          throw sneakyThrow(throwable);
        }
      }
    }

    CheckEmailCall http = new CheckEmailCall();
    // executeForBody runs the call and returns its decoded body; anything it throws propagates out
    // of checkEmail.
    CheckEmailResponse response = apiClient.executeForBody(http);

    // Field order matters: emailValid, required and url fill the FetchResponse constructor's three
    // positions in that order.
    return new FetchResponse(
      response.getEmailValid(),
      response.getRequired(),
      response.getUrl()
    );
  }

  // Rethrows a checked exception without declaring it, as the Kotlin callers expect.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
