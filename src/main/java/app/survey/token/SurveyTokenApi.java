/*
 * Declares the single call that yields survey token data as a Deferred result.
 */
package app.survey.token;

import task.Deferred;

public interface SurveyTokenApi {

    Deferred<SurveyTokenData> fetchToken();
}
