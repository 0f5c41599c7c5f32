package app.token;

import task.Deferred;

public interface TokenProvider {
    /**
     * The returned Deferred fails with AuthException when no token is held.
     */
    Deferred<String> bearerToken() throws AuthException;
}
