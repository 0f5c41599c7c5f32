package app.survey;

import survey.SurveyInput;

/**
 * The Survey tab's interactor as the DI's SurveyResponsesProvider hands it out.
 */
public interface SurveyResponsesInteractorApi extends SurveyInput {
}
