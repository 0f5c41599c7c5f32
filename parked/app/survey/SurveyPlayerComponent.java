package app.survey;

import surveydata.SurveyPlayerInteractor;

/**
 * Supplies the interactor. SurveyPlayer asks for it once, in its constructor.
 */
public interface SurveyPlayerComponent {
    SurveyPlayerInteractor getInteractor();
}
