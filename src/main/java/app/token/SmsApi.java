/*
 * Verifies a code asynchronously, yielding Unit, and sends an SMS without any result.
 */
package app.token;

import kotlin.Unit;

import task.Deferred;

public interface SmsApi {
    public Deferred<Unit> verifySms(String code);
    public void sendSms(String cellphone);
}
