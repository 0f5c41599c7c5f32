/*
 * Contract for the backend behind login: email lookup, the three login variants, magic link and
 * password reset requests, two-factor SMS and code verification, plus session and stored-email
 * access. Every operation returns a Deferred for the caller to await, except clearSession and
 * saveEmail, which return nothing.
 */
package login;

import kotlin.Unit;
import data.Repository;
import task.Deferred;

/**
 * Declares all the interactions with a login capable repository
 */
public interface AuthenticationRepository extends Repository {
    Deferred<EmailCheckDomain> checkEmail(String email);

    void clearSession();

    Deferred<String> getPresetLoginEmail();

    Deferred<String> tokenValue();

    Deferred<Boolean> isAuthenticated();

    Deferred<Unit> loginWithMagicLink(MagicLinkCredentials magicLinkCredentials) throws AuthenticationException;

    Deferred<Unit> loginWithPassword(BasicCredentials basicCredentials) throws AuthenticationException;

    Deferred<Unit> loginWithSso(SsoCredentials ssoCredentials) throws AuthenticationException;

    Deferred<Unit> requestMagicLink(String email);

    Deferred<Unit> resetPassword(String email);

    void saveEmail(String email);

    Deferred<SmsDestination> sendSmsWithTwoFactorToken();

    Deferred<Unit> verifyTwoFactorCode(String code);
}
