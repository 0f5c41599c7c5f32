/*
 * Asks for an email link; the returned Deferred carries only Unit.
 */
package app.token;

import kotlin.Unit;

import task.Deferred;

public interface EmailApi {
    public Deferred<Unit> sendEmailLink(String cellphone);
}
