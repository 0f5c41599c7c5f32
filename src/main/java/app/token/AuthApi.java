/*
 * Declares three asynchronous ways to get a TokenData through a Deferred: by email and password,
 * by email and magic-link code, or by email, company id and SAML response. The password and
 * magic-link calls carry an employmentUID.
 */
package app.token;

import task.Deferred;

public interface AuthApi {
    public Deferred<TokenData> authenticateWithPassword(String email, String password, String employmentUID) throws ValidationException, TokenResponseException;

    /**
     * Only authenticateWithMagicLink and authenticateWithPassword also declare ValidationException.
     */
    public Deferred<TokenData> authenticateWithMagicLink(String email, String code, String employmentUID) throws ValidationException, TokenResponseException;

    /**
     * Declares only TokenResponseException, unlike authenticateWithMagicLink.
     */
    public Deferred<TokenData> authenticateWithSaml(String email, String companyId, String samlResponse) throws TokenResponseException;
}
