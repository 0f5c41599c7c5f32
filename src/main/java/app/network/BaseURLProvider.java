package app.network;

import data.baseurl.BaseUrlService;
import task.Deferred;

/**
 * The web addresses built from the selected environment: the API base, lesson pages and survey
 * pages, under the names BaseURLService gives them.
 */
public interface BaseURLProvider extends BaseUrlService {
    Deferred<String> training(String courseId, String lessonId);

    Deferred<String> buildSurveyUrl(String surveyId, String surveyToken);

    Deferred<String> buildSurveyUrl(String responseId);

    default Deferred<String> getTrainingUrl(String courseId, String lessonId) {
        return training(courseId, lessonId);
    }

    default Deferred<String> getSurveyUrl(String surveyId, String surveyToken) {
        return buildSurveyUrl(surveyId, surveyToken);
    }

    default Deferred<String> getResponseSurveyUrl(String responseId) {
        return buildSurveyUrl(responseId);
    }
}
