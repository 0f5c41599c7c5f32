/*
 * Builds and runs the SAML single sign-on login request synchronously, returning the raw Retrofit
 * response for AuthenticationAPIService to pass through its error handler.
 */
package app.authentication;

import com.jalvevel.network.authentication.BearerTokenResource;
import com.jalvevel.network.authentication.SSOLoginCredentialsPostBody;
import com.github.jasminb.jsonapi.JSONAPIDocument;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Response;

public final class SsoLoginCall extends Lambda<Response<JSONAPIDocument<BearerTokenResource>>> implements Function0<Response<JSONAPIDocument<BearerTokenResource>>> {
  public final AuthenticationAPIService service;
  public final String email;
  public final String samlResponse;
  /**
   * Sent as a separate argument ahead of the body rather than inside it.
   */
  public final String companyId;

  @Override
  public final Response<JSONAPIDocument<BearerTokenResource>> invoke() {
    try {
      // The body carries the email, the SAML response and the fixed client type mobile. Unlike the
      // other two login calls, it has no employment value. execute blocks until the response
      // arrives.
      Response<JSONAPIDocument<BearerTokenResource>> response = service.getApi()
        .loginWithSso(
          companyId,
          new SSOLoginCredentialsPostBody(this.email, this.samlResponse, "mobile"),
          "application/json; charset=utf-8"
        ).execute();

      Intrinsics.checkNotNullExpressionValue(response, "jalvevelAPI.authenticate(\n…)\n            ).execute()");
      return response;
    } catch (Throwable throwable) {
      // Any failure from execute is rethrown unchanged.
      throw sneakyThrow(throwable);
    }
  }

  /**
   * The constructor takes companyId before email, which differs from the field order;
   * AuthenticationAPIService passes them in this order.
   */
  public SsoLoginCall(AuthenticationAPIService service, String companyId, String email, String samlResponse) {
    super(0);
    this.service = service;
    this.companyId = companyId;
    this.email = email;
    this.samlResponse = samlResponse;
  }

  // Rethrows a checked exception without declaring it, as the Kotlin callers expect.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
