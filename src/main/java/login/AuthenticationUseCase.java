/*
 * Login operations offered to callers; requestMagicLink and resetPassword take no email, so the
 * address they use must come from state the implementation keeps.
 */
package login;

import kotlin.Unit;
import task.Deferred;

public interface AuthenticationUseCase {
    Deferred<EmailCheck> check(String str);

    Deferred<String> getPresetLoginEmail();

    Deferred<Unit> login(LoginMethod loginMethod, String str);

    final class DefaultImpls {
        /**
         * Fills in the default for login's second argument: it always calls login with a null
         * companyId and ignores the remaining arguments.
         */
        public static Deferred login$default(AuthenticationUseCase authenticationUseCase, LoginMethod loginMethod, String str, int i, Object obj) throws ValidationException {
            return authenticationUseCase.login(loginMethod, null);
        }
    }

    Deferred<Unit> requestMagicLink();

    Deferred<Unit> resetPassword();

    Deferred<SmsDestination> sendSmsWithTwoFactorToken();

    Deferred<Unit> verifyTwoFactor(String str);
}
