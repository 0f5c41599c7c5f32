/*
 * Supplies the current bearer token as a Deferred result, declaring AuthException for failures.
 */
package app.token;

import data.Repository;

import task.Deferred;

public interface TokenProvider extends Repository {
    Deferred<String> bearerToken() throws AuthException;
}
