/*
 * Two-factor calls, each taking the login token that TokenRepository has cached.
 */
package app.token;

import kotlin.Unit;
import task.Deferred;

public interface TwoFactorApi {
    Deferred<Unit> verifyTwoFactorCode(String code, String token);

    Deferred<SmsData> fetchTwoFactorInfo(String token);
}
