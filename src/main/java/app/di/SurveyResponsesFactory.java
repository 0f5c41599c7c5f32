/*
 * Produces the overview interactor for engagement surveys from ten stored dependencies. The
 * constructor only checks and stores the TaskFactory and nine Lazy holders. getScope takes a
 * worker named after OverviewInteractor, resolves every holder with getValue and passes them on,
 * so no repository or observable is touched until a scope is requested. Each getScope call returns
 * a new interactor.
 */
package app.di;

import app.contexts.SelectedContextRepository;
import app.engagement.EngagementDataSource;
import app.engagement.EngagementOverviewRepository;
import app.engagement.OverviewInteractor;
import app.engagement.OverviewSource;
import app.filter.CategoriesSource;
import app.observer.ObserverRegistry;
import app.overview.binding.OverviewScopeProvider;
import kotlin.Lazy;
import kotlin.Unit;
import rights.AccessRights;
import session.SessionSource;
import survey.SurveyResponsesRepository;
import task.Launcher;
import task.TaskFactory;
import kotlin.jvm.internal.Intrinsics;

public final class SurveyResponsesFactory implements OverviewScopeProvider{

    /**
     * Filled from the constructor's accessRightsEntity parameter.
     */
    public final Lazy<AccessRights> accessRightsRepository;
    public final Lazy<EngagementOverviewRepository> surveyRepository;
    /**
     * This field and surveyInvalidatedObservable have the same type, ObserverRegistry<Unit>, so
     * the compiler cannot catch a swap between them; only their positions in getScope tell them
     * apart.
     */
    public final Lazy<ObserverRegistry<Unit>> contextSelectionObservable;
    public final Lazy<CategoriesSource> categoriesRepository;
    public final Lazy<SurveyResponsesRepository> surveyResponsesRepository;
    public final Lazy<SelectedContextRepository> selectedContextRepository;
    public final Lazy<SessionSource> sessionRepository;
    public final Lazy<ObserverRegistry<Unit>> surveyInvalidatedObservable;
    public final Lazy<EngagementDataSource> surveyDispatcher;
    public final TaskFactory workerFactory;

    /**
     * The casts from wildcard Lazy types are unchecked under erasure; they only narrow the static
     * type, and the final fields are only read afterwards.
     */
    public SurveyResponsesFactory(TaskFactory workerFactory,
                                  Lazy<? extends AccessRights> accessRightsEntity,
                                  Lazy<? extends EngagementOverviewRepository> surveyRepository,
                                  Lazy<? extends SelectedContextRepository> selectedContextRepository,
                                  Lazy<? extends SessionSource> sessionRepository,
                                  Lazy<? extends CategoriesSource> categoriesRepository,
                                  Lazy<? extends EngagementDataSource> surveyDispatcher,
                                  Lazy<? extends ObserverRegistry<Unit>> onContextSelectionChangedObservable,
                                  Lazy<? extends SurveyResponsesRepository> surveyResponsesRepository,
                                  Lazy<? extends ObserverRegistry<Unit>> surveyResponsesInvalidatedObservable) {
        // surveyRepository and surveyDispatcher are not passed to Intrinsics.e.
        Intrinsics.checkNotNullParameter(workerFactory, "workerFactory");
        Intrinsics.checkNotNullParameter(accessRightsEntity, "accessRightsEntity");
        Intrinsics.checkNotNullParameter(selectedContextRepository, "selectedContextRepository");
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        Intrinsics.checkNotNullParameter(categoriesRepository, "categoriesRepository");
        Intrinsics.checkNotNullParameter(onContextSelectionChangedObservable, "onContextSelectionChangedObservable");
        Intrinsics.checkNotNullParameter(surveyResponsesRepository, "surveyResponsesRepository");
        Intrinsics.checkNotNullParameter(surveyResponsesInvalidatedObservable, "surveyResponsesInvalidatedObservable");
        this.workerFactory = workerFactory;
        this.accessRightsRepository = (Lazy<AccessRights>) accessRightsEntity;
        this.surveyRepository = (Lazy<EngagementOverviewRepository>) surveyRepository;
        this.selectedContextRepository = (Lazy<SelectedContextRepository>) selectedContextRepository;
        this.sessionRepository = (Lazy<SessionSource>) sessionRepository;
        this.categoriesRepository = (Lazy<CategoriesSource>) categoriesRepository;
        this.surveyDispatcher = (Lazy<EngagementDataSource>) surveyDispatcher;
        this.contextSelectionObservable = (Lazy<ObserverRegistry<Unit>>) onContextSelectionChangedObservable;
        this.surveyResponsesRepository = (Lazy<SurveyResponsesRepository>) surveyResponsesRepository;
        this.surveyInvalidatedObservable = (Lazy<ObserverRegistry<Unit>>) surveyResponsesInvalidatedObservable;
    }

    @Override
    public OverviewSource getScope() {
        // The worker is looked up by OverviewInteractor's simple name, so every scope built here
        // requests the same named launcher.
        Launcher worker = this.workerFactory.getNamed(OverviewInteractor.class.getSimpleName());
        // Argument order differs from the constructor: the survey repository comes after session,
        // a null sits before the two observables, and the invalidated observable precedes the
        // context selection one. The null and 256 are passed as given.
        return new OverviewInteractor(
                worker,
                this.accessRightsRepository.getValue(),
                this.selectedContextRepository.getValue(),
                this.sessionRepository.getValue(),
                this.surveyRepository.getValue(),
                this.categoriesRepository.getValue(),
                this.surveyDispatcher.getValue(),
                this.surveyResponsesRepository.getValue(),
                null,
                this.surveyInvalidatedObservable.getValue(),
                this.contextSelectionObservable.getValue(),
                256
        );
    }
}
