/*
 * Builds and runs the magic-link login request synchronously, returning the raw Retrofit response
 * for AuthenticationAPIService to pass through its error handler.
 */
package app.authentication;

import com.jalvevel.network.authentication.BearerTokenResource;
import com.jalvevel.network.authentication.MagicLinkLoginCredentialsPostBody;
import com.github.jasminb.jsonapi.JSONAPIDocument;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Response;

public final class MagicLinkLoginCall extends Lambda<Response<JSONAPIDocument<BearerTokenResource>>> implements Function0<Response<JSONAPIDocument<BearerTokenResource>>> {

  public final AuthenticationAPIService service;
  public final String email;
  public final String code;
  /**
   * Third body field; AuthenticationAPIService fills it with employmentUID, which may be null.
   */
  public final String extra;

  @Override
  public Response<JSONAPIDocument<BearerTokenResource>> invoke() {
    try {
      // The body pairs the email with the code and the fixed client type mobile. The JSON content
      // type is passed explicitly, and execute blocks until a response arrives.
      Response<JSONAPIDocument<BearerTokenResource>> call = this.service.getApi().loginWithMagicLink(
        new MagicLinkLoginCredentialsPostBody(email, code, extra, "mobile"),
        "application/json; charset=utf-8"
      ).execute();
      Intrinsics.checkNotNullExpressionValue(call, "jalvevelAPI.authenticate(\n…)\n            ).execute()");
      return call;
    } catch (Throwable throwable) {
      // Any failure from execute is rethrown unchanged.
      throw sneakyThrow(throwable);
    }
  }

  public MagicLinkLoginCall(AuthenticationAPIService service, String email, String code, String extra) {
    super(0);
    this.service = service;
    this.email = email;
    this.code = code;
    this.extra = extra;
  }

  // Rethrows a checked exception without declaring it, as the Kotlin callers expect.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
