/*
 * Builds and runs the request that submits a two-factor code for a token, returning the raw
 * Retrofit response.
 */
package app.authentication;

import com.jalvevel.network.authentication.VerifyCodePostBody;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Response;

public final class VerifyTwoFactorCall extends Lambda<Response<Unit>> implements Function0<Response<Unit>> {
  public final TwoFactorAPIService service;
  public final String token;
  public final String code;

  @Override
  public final Response<Unit> invoke() {
    try {
      // Argument order here is token, then content type, then the body holding the code; the login
      // calls instead pass the content type last.
      Response<Unit> response = service.getApi().verifyTwoFactorCode(
        this.token,
        "application/json; charset=utf-8",
        new VerifyCodePostBody(this.code)
      ).execute();

      Intrinsics.checkNotNullExpressionValue(response, "jalvevelAPI.verifyTwoFacto…              ).execute()");
      return response;
    } catch (Throwable throwable) {
      // Any failure from execute is rethrown unchanged.
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Parameter order is token then code, and VerifyTwoFactorTask passes them that way.
   */
  public VerifyTwoFactorCall(TwoFactorAPIService service, String token, String code) {
    super(0);
    this.service = service;
    this.token = token;
    this.code = code;
  }

  // Rethrows a checked exception without declaring it, as the Kotlin callers expect.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
