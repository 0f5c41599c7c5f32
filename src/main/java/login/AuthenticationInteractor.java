/*
 * Turns each AuthenticationUseCase call into a coroutine, which the Launcher wraps into the
 * Deferred handed back, and lets the AuthenticationRepository do the actual work. check() stores
 * the email on this instance. resetPassword, requestMagicLink and all three login paths then read
 * that field instead of taking an email argument, so until check has run they send null. Each
 * coroutine runs invokeSuspend once from invoke, gets the repository's result through
 * awaitWithDefaults, and lets any failure escape unchanged through a rethrow helper. Login, the
 * preset email lookup and the SMS request are handed to separate job classes that keep a reference
 * back to this instance.
 */
package login;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import task.Deferred;
import task.Launcher;

/**
 * Default implementation of {@link AuthenticationUseCase}
 *
 * @param worker Helper to launch coroutines launched by the interactor
 * @param authenticationRepository repository used for the authentication calls
 */
public final class AuthenticationInteractor implements AuthenticationUseCase {

    /**
     * Launcher whose create method turns each coroutine built here into the Deferred returned to
     * the caller.
     */
    public final Launcher worker;

    /**
     * Backend for every operation; the local coroutines and the login, preset email and SMS jobs
     * all reach it through this field.
     */
    public final AuthenticationRepository repository;

    // Email given to check(), used by the later login steps
    public String email;

    public AuthenticationInteractor(Launcher worker, AuthenticationRepository authenticationRepository) {
        this.worker = worker;
        this.repository = authenticationRepository;
    }

    /**
     * Checks if the email is valid
     *
     * @param email - email to be checked
     */
    @Override
    public Deferred<EmailCheck> check(final String email) {

        @DebugMetadata(c = "com.jalvevel.manager.domain.login.AuthenticationInteractor$check$1", f = "AuthenticationInteractor.kt", l = {}, m = "invokeSuspend")
        final class CheckEmailCoroutine extends SuspendLambda implements Function1<Object, Object> {

            // Runs the whole check in one pass with no suspension point: rejects a failed incoming
            // result, records the email, waits for the repository verdict and maps it.
            @Override
            public final Object invokeSuspend(Object res) {
                try {
                    ResultKt.throwOnFailure(res);
                    // Assigned before the repository call, so the email stays stored even when the
                    // check then throws UnknownEmailException; it is written only when the worker
                    // runs this coroutine, not when check returns.
                    String emai_ = AuthenticationInteractor.this.email = email;
                    // Waits on the repository's Deferred through awaitWithDefaults and gets the
                    // EmailCheckDomain carrying validity and the SSO data.
                    EmailCheckDomain emailCheck = (EmailCheckDomain) Deferred.DefaultImpls.awaitWithDefaults(AuthenticationInteractor.this.repository.checkEmail(emai_), null
                            , 1, null);
                    // Only a valid email produces a result; ssoRequired and ssoUrl are copied into
                    // the returned EmailCheck, and emailValid is dropped because every returned
                    // check is for a valid email.
                    if (emailCheck.emailValid) {
                        return new EmailCheck(emailCheck.ssoRequired, emailCheck.ssoUrl);
                    } else {
                        // An invalid email ends the Deferred with UnknownEmailException instead of
                        // a result.
                        throw new UnknownEmailException();
                    }
                } catch (Throwable throwable) {
                    // rethrow throws the very same Throwable object, so callers see the
                    // repository's own exception rather than a wrapper.
                    throw rethrow(throwable);
                }
            }

            @Override
            public Object invoke(Object res) {
                Continuation cont = (Continuation) res;
                // Builds a fresh coroutine bound to the given continuation and starts it with
                // Unit.INSTANCE, which throwOnFailure lets through as a success.
                return new CheckEmailCoroutine(cont).invokeSuspend(Unit.INSTANCE);
            }

            CheckEmailCoroutine(Continuation<? super CheckEmailCoroutine> completion) {
                super(1, (Continuation) completion);
            }

            // The unchecked cast to the type variable T lets any Throwable, checked ones included,
            // leave invokeSuspend without a throws clause; the RuntimeException return type only
            // allows the throw rethrow(...) form and is never reached.
            private <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        }
        // The instance passed in has a null continuation; invoke builds the running copy from
        // whatever continuation it receives.
        return worker.create(new CheckEmailCoroutine(null));
    }

    /**
     * Reset password for the given <email>
     */
    @Override
    public Deferred<Unit> resetPassword() {

        @DebugMetadata(c = "com.jalvevel.manager.domain.login.AuthenticationInteractor$resetPassword$1", f = "AuthenticationInteractor.kt", l = {}, m = "invokeSuspend")
        final class ResetPasswordCoroutine extends SuspendLambda implements Function1<Object, Object> {

            @Override
            public final Object invokeSuspend(Object res) {
                try {
                    ResultKt.throwOnFailure(res);
                    // Targets the email stored by the last check; the repository result is awaited
                    // only so that failures surface, then replaced by Unit.
                    Deferred.DefaultImpls.awaitWithDefaults(repository.resetPassword(email), null, 1, null);
                    return Unit.INSTANCE;
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            @Override
            public Object invoke(Object res) {
                Continuation cont = (Continuation) res;
                return new ResetPasswordCoroutine(cont).invokeSuspend(Unit.INSTANCE);
            }

            ResetPasswordCoroutine(Continuation<? super ResetPasswordCoroutine> completion) {
                super(1, (Continuation) completion);
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        }
        return worker.create(new ResetPasswordCoroutine(null));
    }

    /**
     * Request the last inserted email.
     */
    @Override
    public Deferred<String> getPresetLoginEmail() {
        // PresetLoginEmailJob reads the repository through this instance and returns its String
        // unchanged.
        return worker.create(new PresetLoginEmailJob(this, null));
    }


    /**
     * Verifies the two factor code
     *
     * @param code the two factor code to be sent to the backend
     */
    @Override
    public Deferred<Unit> verifyTwoFactor(final String code) {

        @DebugMetadata(c = "com.jalvevel.manager.domain.login.AuthenticationInteractor$verifyTwoFactor$1", f = "AuthenticationInteractor.kt", l = {}, m = "invokeSuspend")
        final class VerifyTwoFactorCoroutine extends SuspendLambda implements Function1<Object, Object> {

            @Override
            public final Object invokeSuspend(Object res) {
                try {
                    ResultKt.throwOnFailure(res);
                    Deferred.DefaultImpls.awaitWithDefaults(repository.verifyTwoFactorCode(code), null, 1, null);
                    return Unit.INSTANCE;
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            @Override
            public Object invoke(Object res) {
                Continuation cont = (Continuation) res;
                // The constructor's String argument is not stored; invokeSuspend reads the code
                // captured from verifyTwoFactor, so the null passed here does not change the code
                // sent.
                return (new VerifyTwoFactorCoroutine(null, cont)).invokeSuspend(Unit.INSTANCE);
            }

            VerifyTwoFactorCoroutine(String code, Continuation<? super VerifyTwoFactorCoroutine> completion) {
                super(1, (Continuation) completion);
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        }
        return worker.create(new VerifyTwoFactorCoroutine(null, null));
    }


    /**
     * Accepts all the different login strategies (password, magic link code, sso)
     *
     * @param authenticationType maybe LoginMethod.Password, LoginMethod.Code or LoginMethod.Sso
     * @param companyId nullable param to define which workspace ID should be used when the user has access to more than one workspace.
     */
    @Override
    public Deferred<Unit> login(final LoginMethod authenticationType, final String companyId) {
        // LoginJob picks the repository login call from the runtime subclass of
        // authenticationType; companyId is used only by the password and code logins.
        return worker.create(new LoginJob(authenticationType, this, companyId, null));
    }


    /**
     * Sends a SMS to the number for logging in
     */
    @Override
    public Deferred<SmsDestination> sendSmsWithTwoFactorToken() {
        // SendSmsWithTwoFactorJob returns the repository's SmsDestination as is, so the caller
        // learns which cellphone received the token.
        return worker.create(new SendSmsWithTwoFactorJob(this, null));
    }

    /**
     * Triggers the backend to deliver an email with a magic link to the given <email>
     */
    @Override
    public Deferred<Unit> requestMagicLink() {

        @DebugMetadata(c = "com.jalvevel.manager.domain.login.AuthenticationInteractor$requestMagicLink$1", f = "AuthenticationInteractor.kt", l = {}, m = "invokeSuspend")
        final class RequestMagicLinkCoroutine extends SuspendLambda implements Function1<Object, Object> {

            @Override
            public final Object invokeSuspend(Object res) {
                try {
                    ResultKt.throwOnFailure(res);
                    // Uses the stored email, so the link goes to the address from the last check,
                    // or null is sent if check never ran.
                    Deferred.DefaultImpls.awaitWithDefaults(repository.requestMagicLink(email), null, 1, null);
                    return Unit.INSTANCE;
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            @Override
            public Object invoke(Object res) {
                Continuation cont = (Continuation) res;
                return new RequestMagicLinkCoroutine(cont).invokeSuspend(Unit.INSTANCE);
            }

            RequestMagicLinkCoroutine(Continuation<? super RequestMagicLinkCoroutine> completion) {
                super(1, (Continuation) completion);
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        }
        return worker.create(new RequestMagicLinkCoroutine(null));
    }
}
