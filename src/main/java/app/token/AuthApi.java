package app.token;

import task.Deferred;

public interface AuthApi {
    public Deferred<TokenData> signUp(String cellphone, String code, String email) throws ValidationException, TokenResponseException;

    /**
     * Only signIn and signUp also declare ValidationException.
     */
    public Deferred<TokenData> signIn(String login, String password, String scope) throws ValidationException, TokenResponseException;

    /**
     * Declares only TokenResponseException, unlike signIn.
     */
    public Deferred<TokenData> signInSilently(String login, String password, String scope) throws TokenResponseException;
}
