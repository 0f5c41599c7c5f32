/*
 * Coroutine body behind AuthenticationInteractor.login. It builds the credentials matching the
 * chosen login method from the interactor's stored email and passes them to the matching
 * repository login call. invoke creates a fresh copy bound to the given continuation and runs
 * invokeSuspend once, and failures leave unchanged through rethrow.
 */
package login;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import task.Deferred;

@DebugMetadata(c = "com.jalvevel.manager.domain.login.AuthenticationInteractor$login$1", f = "AuthenticationInteractor.kt", l = {}, m = "invokeSuspend")
public final class LoginJob extends SuspendLambda implements Function1<Object, Object> {
    // Workspace chosen by the caller, null when login$default is used; only the password and code
    // branches read it.
    public final String $companyId;
    public final AuthenticationInteractor this$0;
    public final LoginMethod $authenticationType;

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            ResultKt.throwOnFailure($result);
            LoginMethod authenticationType = this.$authenticationType;
            // A LoginMethod of any other subclass matches no branch, and the job still completes
            // with Unit without calling the repository.
            if (authenticationType instanceof LoginMethod.Password) {
                Deferred.DefaultImpls.awaitWithDefaults(this.this$0.repository.loginWithPassword(new BasicCredentials(this.this$0.email, ((LoginMethod.Password) this.$authenticationType).password, this.$companyId)), null, 1, null);
            } else if (authenticationType instanceof LoginMethod.Code) {
                Deferred.DefaultImpls.awaitWithDefaults(this.this$0.repository.loginWithMagicLink(new MagicLinkCredentials(this.this$0.email, ((LoginMethod.Code) this.$authenticationType).code, this.$companyId)), null, 1, null);
            } else if (authenticationType instanceof LoginMethod.Sso) {
                // SSO credentials take the workspace from the Sso method itself, not from
                // $companyId, together with its SAML response.
                Deferred.DefaultImpls.awaitWithDefaults(this.this$0.repository.loginWithSso(new SsoCredentials(this.this$0.email, ((LoginMethod.Sso) this.$authenticationType).companyId, ((LoginMethod.Sso) this.$authenticationType).samlResponse)), null, 1, null);
            }
            // Reached only after the awaited login has finished; a failed login leaves through the
            // catch instead.
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public Object invoke(Object $result) {
        Continuation continuation = (Continuation) $result;
        return new LoginJob(this.$authenticationType, this.this$0, this.$companyId, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public LoginJob(LoginMethod loginMethod, AuthenticationInteractor authenticationInteractor, String str, Continuation<? super LoginJob> $completion) {
        super(1, (Continuation) $completion);
        this.$authenticationType = loginMethod;
        this.this$0 = authenticationInteractor;
        this.$companyId = str;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
