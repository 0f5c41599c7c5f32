/*
 * Source of the four lookup strings, each returned as a Deferred. BaseURLRepository awaits each
 * one inside a worker task.
 */
package data.baseurl;

import task.Deferred;

public interface BaseUrlService {

    Deferred<String> getBaseUrl();

    Deferred<String> getTrainingUrl(String courseId, String lessonId);

    Deferred<String> getSurveyUrl(String surveyId, String surveyToken);

    Deferred<String> getResponseSurveyUrl(String responseId);
}
