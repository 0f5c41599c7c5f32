/*
 * Carries a token alongside an auth failure, so TokenRepository can cache it before reporting
 * AuthenticationException.
 */
package app.token;

import task.TranslatedException;

public final class TokenResponseException extends TranslatedException {
    public final TokenData token;

    public TokenResponseException(TokenData token) {
        this.token = token;
    }
}
