package app.di;

import app.observer.ObserverRegistry;
import app.survey.SurveyResponsesInteractor;
import app.survey.SurveyResponsesInteractorApi;
import survey.SurveyResponsesRepository;
import app.surveyproviders.SurveyResponsesInteractorProvider;
import core.Empty;
import core.Provider;
import runtime.ParameterChecks;
import session.SessionSource;
import task.TaskFactory;

/**
 * Builds a new SurveyResponsesInteractor per call. All four arguments are checked, so
 * getInteractor can read each provider without a null test.
 */
public final class SurveyResponsesProvider implements SurveyResponsesInteractorProvider {
    public final TaskFactory workerFactory;
    public final Provider<SurveyResponsesRepository> surveyResponsesRepositoryProvider;
    public final Provider<SessionSource> sessionRepositoryProvider;
    public final Provider<ObserverRegistry<Empty>> surveyResponsesInvalidatedObservable;

    public SurveyResponsesProvider(TaskFactory workerFactory, Provider<? extends SurveyResponsesRepository> surveyResponsesRepository, Provider<? extends SessionSource> sessionRepository, Provider<? extends ObserverRegistry<Empty>> surveyResponsesInvalidatedObservable) {
        ParameterChecks.checkNotNull(workerFactory, "workerFactory");
        ParameterChecks.checkNotNull(surveyResponsesRepository, "surveyResponsesRepository");
        ParameterChecks.checkNotNull(sessionRepository, "sessionRepository");
        ParameterChecks.checkNotNull(surveyResponsesInvalidatedObservable, "surveyResponsesInvalidatedObservable");
        this.workerFactory = workerFactory;
        this.surveyResponsesRepositoryProvider = (Provider<SurveyResponsesRepository>) surveyResponsesRepository;
        this.sessionRepositoryProvider = (Provider<SessionSource>) sessionRepository;
        this.surveyResponsesInvalidatedObservable = (Provider<ObserverRegistry<Empty>>) surveyResponsesInvalidatedObservable;
    }

    @Override
    public SurveyResponsesInteractorApi getInteractor() {
        // The invalidation registry is resolved per call, so each interactor receives whatever
        // registry the provider returns at that moment.
        return new SurveyResponsesInteractor(workerFactory.getNamed(SurveyResponsesInteractor.class.getSimpleName()), surveyResponsesRepositoryProvider.getValue(), sessionRepositoryProvider.getValue(), surveyResponsesInvalidatedObservable.getValue());
    }
}
