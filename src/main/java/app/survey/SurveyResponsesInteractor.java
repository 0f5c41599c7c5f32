/*
 * Adds no behaviour to survey.SurveyInteractor: it passes its four dependencies straight to the
 * parent constructor and takes on the SurveyResponsesInteractorApi type, so callers asking for
 * that interface receive this interactor.
 */
package app.survey;

import app.observer.ObserverRegistry;
import kotlin.Unit;
import session.SessionSource;
import survey.SurveyInteractor;
import survey.SurveyResponsesRepository;
import task.Launcher;

/**
 * survey.SurveyInteractor under the name the DI builds it by (app.di.SurveyResponsesProvider).
 */
public final class SurveyResponsesInteractor extends SurveyInteractor implements SurveyResponsesInteractorApi {
    public SurveyResponsesInteractor(Launcher worker, SurveyResponsesRepository surveyResponsesRepository, SessionSource sessionRepository, ObserverRegistry<Unit> surveyResponsesInvalidatedObservable) {
        super(worker, surveyResponsesRepository, sessionRepository, surveyResponsesInvalidatedObservable);
    }
}
