/*
 * Contract for loading a survey address asynchronously and for discarding stored survey responses.
 */
package app.survey.player;

import task.Deferred;

public interface SurveyPlayer {
    Deferred<SurveyUrl> getSurvey(String surveyUrl);

    void clearResponses();
}
