/*
 * Asks the API for the SMS two-factor details tied to a token, returning the raw Retrofit response
 * for TwoFactorAPIService to decode.
 */
package app.authentication;

import com.jalvevel.network.authentication.SmsResponse;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Response;

public final class SmsTwoFactorCall extends Lambda<Response<SmsResponse>> implements Function0<Response<SmsResponse>> {
  public final TwoFactorAPIService service;
  public final String token;

  public SmsTwoFactorCall(TwoFactorAPIService service, String token) {
    super(0);
    this.service = service;
    this.token = token;
  }

  @Override
  public Response<SmsResponse> invoke() {
    try {
      // The token is the only argument, with no body or content type. execute blocks until the
      // response arrives.
      Response<SmsResponse> call = service.getApi().requestSmsCode(token).execute();
      Intrinsics.checkNotNullExpressionValue(call, "jalvevelAPI.smsTwoFactor(\n…              ).execute()");
      return call;
    } catch (Throwable throwable) {
      // Failures from execute are rethrown unchanged.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows a checked exception without declaring it, as the Kotlin callers expect.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
