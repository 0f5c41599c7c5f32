/*
 * Asks the API to generate a magic-link code for one email, returning the raw Retrofit response.
 */
package app.authentication;

import com.jalvevel.network.authentication.MagicLinkPostBody;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Response;

public final class MagicLinkRequestCall extends Lambda<Response<Unit>> implements Function0<Response<Unit>> {

  public final MagicLinkAPIService service;
  public final String email;

  @Override
  public Response<Unit> invoke() {
    try {
      // The body holds only the email, and execute runs the request synchronously.
      Response<Unit> call = this.service.getApi().generateMagicLinkCode(
        new MagicLinkPostBody(email),
        "application/json; charset=utf-8"
      ).execute();
      Intrinsics.checkNotNullExpressionValue(call, "jalvevelAPI.requestMagicLi…email = email)).execute()");
      return call;
    } catch (Throwable throwable) {
      // IOException and other failures are rethrown unchanged to the caller of invoke.
      throw sneakyThrow(throwable);
    }
  }

  public MagicLinkRequestCall(MagicLinkAPIService service, String email) {
    super(0);
    this.service = service;
    this.email = email;
  }

  // Rethrows a checked exception without declaring it, as the Kotlin callers expect.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
