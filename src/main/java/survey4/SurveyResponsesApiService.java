/*
 * Remote source of survey responses, returned as a Deferred that the repository awaits.
 */
package survey4;

import task.Deferred;

public interface SurveyResponsesApiService {

  Deferred<SurveyResponses> fetchSurveyResponses();
}
