/*
 * Source of the survey token, delivered asynchronously as a Deferred of SurveyTokenDomain.
 */
package survey2;

import task.Deferred;

public interface SurveyTokenProvider {
    Deferred<SurveyTokenDomain> getToken();
}
