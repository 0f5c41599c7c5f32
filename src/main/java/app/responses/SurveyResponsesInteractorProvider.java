package app.responses;

import app.survey.SurveyResponsesInteractorApi;
import survey3.SurveyInteractorProvider;

/**
 * The Survey tab's interactor provider as the DI names it (app.di.SurveyResponsesProvider).
 */
public interface SurveyResponsesInteractorProvider extends SurveyInteractorProvider {
    @Override
    SurveyResponsesInteractorApi getInteractor();
}
