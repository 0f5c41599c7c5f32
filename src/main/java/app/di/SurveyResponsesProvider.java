/*
 * Builds a SurveyResponsesInteractor on each getInteractor call from a launcher named after that
 * class, the survey-responses repository, the session source and the invalidation observer
 * registry. All four constructor arguments are null-checked, so a missing holder fails at
 * construction with a NullPointerException naming it. The values inside the Lazy holders are
 * resolved only when an interactor is built.
 */
package app.di;

import app.observer.ObserverRegistry;
import app.survey.SurveyResponsesInteractor;
import app.survey.SurveyResponsesInteractorApi;
import survey.SurveyResponsesRepository;
import app.responses.SurveyResponsesInteractorProvider;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import session.SessionSource;
import task.TaskFactory;

public final class SurveyResponsesProvider implements SurveyResponsesInteractorProvider {
    public final TaskFactory workerFactory;
    public final Lazy<SurveyResponsesRepository> surveyResponsesRepositoryProvider;
    public final Lazy<SessionSource> sessionRepositoryProvider;
    /**
     * Its value is passed to each interactor as the last argument; under the Lazy contract every
     * interactor gets the same registry instance.
     */
    public final Lazy<ObserverRegistry<Unit>> surveyResponsesInvalidatedObservable;

    public SurveyResponsesProvider(TaskFactory workerFactory, Lazy<? extends SurveyResponsesRepository> surveyResponsesRepository, Lazy<? extends SessionSource> sessionRepository, Lazy<? extends ObserverRegistry<Unit>> surveyResponsesInvalidatedObservable) {
        Intrinsics.checkNotNull(workerFactory, "workerFactory");
        Intrinsics.checkNotNull(surveyResponsesRepository, "surveyResponsesRepository");
        Intrinsics.checkNotNull(sessionRepository, "sessionRepository");
        Intrinsics.checkNotNull(surveyResponsesInvalidatedObservable, "surveyResponsesInvalidatedObservable");
        this.workerFactory = workerFactory;
        // The cast to Lazy<T> only widens the element type view, since values are read out only
        // through getValue.
        this.surveyResponsesRepositoryProvider = (Lazy<SurveyResponsesRepository>) surveyResponsesRepository;
        this.sessionRepositoryProvider = (Lazy<SessionSource>) sessionRepository;
        this.surveyResponsesInvalidatedObservable = (Lazy<ObserverRegistry<Unit>>) surveyResponsesInvalidatedObservable;
    }

    @Override
    public SurveyResponsesInteractorApi getInteractor() {
        return new SurveyResponsesInteractor(workerFactory.getNamed(SurveyResponsesInteractor.class.getSimpleName()), surveyResponsesRepositoryProvider.getValue(), sessionRepositoryProvider.getValue(), surveyResponsesInvalidatedObservable.getValue());
    }
}
