/*
 * Requests a password reset for an email; the Deferred yields only Unit.
 */
package app.token;

import kotlin.Unit;

import task.Deferred;

public interface PasswordResetApi {
    public Deferred<Unit> requestPasswordReset(String email);
}
