/*
 * Runs the three sign-in flows (password, SAML and magic link), each as a task handed to the
 * worker Launcher, which returns a Deferred of TokenData. Each task builds a request object
 * (BasicLoginCall, SsoLoginCall or MagicLinkLoginCall) and passes it to
 * apiClient.executeForDocument. It then feeds the resulting JsonApiResult to createSession.
 * createSession turns the returned resource id into a Bearer token. When the resource reports that
 * two-factor verification is required, it throws TokenResponseException instead of returning. The
 * password and magic-link tasks also replace an AsyncApiError with a ValidationException whenever
 * toMultipleEmployments yields one.
 */
package app.authentication;

import app.api.ApiErrorHandler;
import app.api.ApiProvider;
import app.api.AsyncApiError;
import app.api.BaseRepository;
import app.api.JsonApiResult;
import app.token.AuthApi;
import app.token.TokenData;
import app.token.TokenResponseException;
import app.token.ValidationException;
import com.jalvevel.network.Base64Helper;
import com.jalvevel.network.authentication.BearerTokenResource;
import com.jalvevel.network.authentication.MultipleEmploymentsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import task.Deferred;
import task.Launcher;

public final class AuthenticationAPIService extends BaseRepository implements AuthApi {
  /**
   * Runs each request object and yields the parsed JSON:API result; all three flows share it.
   */
  public final ApiErrorHandler apiClient;
  /**
   * Used only by createSession, to decide whether two-factor verification is required.
   */
  public final Base64Helper base64Helper;
  /**
   * Wraps each login task into the Deferred returned to the caller.
   */
  public final Launcher worker;

  public AuthenticationAPIService(
    ApiProvider provider,
    Base64Helper base64Helper,
    ApiErrorHandler apiClient,
    Launcher worker
  ) {
    super(provider);
    // Only worker is null-checked here; provider, base64Helper and apiClient are stored as given.
    Intrinsics.checkNotNullParameter(worker, "worker");
    this.apiClient = apiClient;
    this.base64Helper = base64Helper;
    this.worker = worker;
  }

  private final TokenData createSession(JsonApiResult response) {
    // The cast assumes the document's data is a BearerTokenResource; any other payload fails with
    // ClassCastException.
    BearerTokenResource resource = (BearerTokenResource) response.safeData;
    String id = resource.getId();
    // A missing id throws NullPointerException here, before any token is built.
    Intrinsics.checkNotNull(id);

    // For example, an id of abc gives the token string Bearer abc.
    TokenData tokenData = new TokenData(Intrinsics.stringPlus("Bearer ", id));

    // When the second factor is pending, the token is still delivered, but inside the exception
    // rather than as a return value. Callers must catch TokenResponseException to continue with
    // it.
    if (resource.isTwoFactorVerificationRequired(base64Helper)) {
      throw sneakyThrow(new TokenResponseException(tokenData));
    }

    return tokenData;
  }

  @Override
  public Deferred<TokenData> authenticateWithPassword(String email, String password, String employmentUID) {
    // employmentUID is not checked and may be null; it goes into the request body as is.
    Intrinsics.checkNotNullParameter(email, "email");
    Intrinsics.checkNotNullParameter(password, "password");

    @DebugMetadata(c = "com.jalvevel.network.authentication.AuthenticationAPIService$authenticateWithPassword$1", f = "AuthenticationAPIService.kt", l = {}, m = "invokeSuspend")
    final class PasswordLoginTask extends SuspendLambda implements Function1<Continuation<? super TokenData>, Object> {
      PasswordLoginTask(Continuation<?> continuation) {
        super(1, (Continuation) continuation);
      }

      @Override
      public final Object invokeSuspend(Object $result) {
        // Throws only if the prior result is a failure; invoke always passes Unit, so this check
        // passes.
        ResultKt.throwOnFailure($result);
        try {
          return createSession(apiClient.executeForDocument(
            new BasicLoginCall(AuthenticationAPIService.this, email, password, employmentUID)
          ));
        } catch (Exception exception) {
          // AsyncApiError is checked but thrown undeclared by Kotlin code
          if (!(exception instanceof AsyncApiError)) {
            throw sneakyThrow(exception);
          }
          AsyncApiError error = (AsyncApiError) exception;
          // A null result leaves the original AsyncApiError to be thrown as it was.
          ValidationException mappedError = MultipleEmploymentsKt.toMultipleEmployments(error);
          throw sneakyThrow(mappedError != null ? mappedError : error);
        }
      }

      @Override
      public Object invoke(Continuation<? super TokenData> completion) {
        // Builds a task bound to the given continuation and runs its body at once; the body never
        // suspends.
        return new PasswordLoginTask(completion).invokeSuspend(Unit.INSTANCE);
      }
    }

    // This null-continuation instance is not the one that runs; invoke creates a fresh task bound
    // to the continuation it receives.
    return worker.create(new PasswordLoginTask(null));
  }

  @Override
  public Deferred<TokenData> authenticateWithSaml(String email, String companyId, String samlResponse) {
    Intrinsics.checkNotNullParameter(email, "email");
    Intrinsics.checkNotNullParameter(companyId, "companyId");
    Intrinsics.checkNotNullParameter(samlResponse, "samlResponse");

    @DebugMetadata(c = "com.jalvevel.network.authentication.AuthenticationAPIService$authenticateWithSaml$1", f = "AuthenticationAPIService.kt", l = {}, m = "invokeSuspend")
    final class SamlLoginTask extends SuspendLambda implements Function1<Continuation<? super TokenData>, Object> {
      SamlLoginTask(Continuation<?> continuation) {
        super(1, (Continuation) continuation);
      }

      @Override
      public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // There is no catch here, so an AsyncApiError from the SAML call reaches the caller
        // without the multiple-employment mapping.
        return createSession(apiClient.executeForDocument(
          new SsoLoginCall(AuthenticationAPIService.this, companyId, email, samlResponse)
        ));
      }

      @Override
      public Object invoke(Continuation<? super TokenData> completion) {
        return new SamlLoginTask(completion).invokeSuspend(Unit.INSTANCE);
      }
    }

    return worker.create(new SamlLoginTask(null));
  }

  @Override
  public Deferred<TokenData> authenticateWithMagicLink(String email, String code, String employmentUID) {
    Intrinsics.checkNotNullParameter(email, "email");
    Intrinsics.checkNotNullParameter(code, "code");

    @DebugMetadata(c = "com.jalvevel.network.authentication.AuthenticationAPIService$authenticateWithMagicLink$1", f = "AuthenticationAPIService.kt", l = {}, m = "invokeSuspend")
    final class MagicLinkLoginTask extends SuspendLambda implements Function1<Continuation<? super TokenData>, Object> {
      MagicLinkLoginTask(Continuation<?> continuation) {
        super(1, (Continuation) continuation);
      }

      @Override
      public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        try {
          return createSession(apiClient.executeForDocument(
            new MagicLinkLoginCall(AuthenticationAPIService.this, email, code, employmentUID)
          ));
        } catch (Exception exception) {
          // AsyncApiError is checked but thrown undeclared by Kotlin code
          if (!(exception instanceof AsyncApiError)) {
            throw sneakyThrow(exception);
          }
          AsyncApiError error = (AsyncApiError) exception;
          // Same mapping as the password flow: a ValidationException replaces the error only when
          // one is produced.
          ValidationException mappedError = MultipleEmploymentsKt.toMultipleEmployments(error);
          throw sneakyThrow(mappedError != null ? mappedError : error);
        }
      }

      @Override
      public Object invoke(Continuation<? super TokenData> completion) {
        return new MagicLinkLoginTask(completion).invokeSuspend(Unit.INSTANCE);
      }
    }

    return worker.create(new MagicLinkLoginTask(null));
  }

  // Rethrows a checked exception without declaring it, as the Kotlin callers expect.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // The cast to T is unchecked and erased, so the original throwable propagates unchanged. The
    // method never returns. Its RuntimeException return type only lets callers write throw
    // sneakyThrow(...) so the compiler sees the branch end.
    throw (T) throwable;
  }
}
