/*
 * Supplies the survey interactor that SurveyPlayer's constructor reads once.
 */
package app.survey;

import app.survey.player.SurveyPlayer;

public interface SurveyPlayerComponent {
    SurveyPlayer getInteractor();
}
