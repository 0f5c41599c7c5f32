package app.survey;

import app.survey.player.SurveyPlayerInteractor;

/**
 * Supplies the interactor. SurveyPlayer asks for it once, in its constructor.
 */
public interface SurveyPlayerComponent {
    SurveyPlayerInteractor getInteractor();
}
