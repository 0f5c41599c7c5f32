package app.di;

import app.contexts.SelectedContextRepository;
import app.engagement.EngagementDataSource;
import app.engagement.EngagementOverviewRepository;
import app.engagement.OverviewInteractor;
import app.engagement.OverviewSource;
import app.filter.CategoriesSource;
import app.observer.ObserverRegistry;
import app.overview.binding.OverviewScopeProvider;
import he.f_2;
import he.t_2;
import rights.AccessRights;
import session.SessionSource;
import survey.SurveyResponsesRepository;
import task.Launcher;
import task.TaskFactory;
import ue.l_2;

/**
 * Supplies a new overview interactor on each getScope call. All holders are read with getValue()
 * at that time.
 */
public final class SurveyResponsesFactory implements OverviewScopeProvider{

    public final f_2<AccessRights> accessRightsRepository;
    public final f_2<EngagementOverviewRepository> surveyRepository;
    /**
     * This field and surveyInvalidatedObservable have the same type, so the compiler cannot catch
     * them being swapped in the constructor or in getScope.
     */
    public final f_2<ObserverRegistry<t_2>> contextSelectionObservable;
    public final f_2<CategoriesSource> categoriesRepository;
    public final f_2<SurveyResponsesRepository> surveyResponsesRepository;
    public final f_2<SelectedContextRepository> selectedContextRepository;
    public final f_2<SessionSource> sessionRepository;
    public final f_2<ObserverRegistry<t_2>> surveyInvalidatedObservable;
    public final f_2<EngagementDataSource> surveyDispatcher;
    public final TaskFactory workerFactory;

    public SurveyResponsesFactory(TaskFactory workerFactory,
                                  f_2<? extends AccessRights> accessRightsEntity,
                                  f_2<? extends EngagementOverviewRepository> surveyRepository,
                                  f_2<? extends SelectedContextRepository> selectedContextRepository,
                                  f_2<? extends SessionSource> sessionRepository,
                                  f_2<? extends CategoriesSource> categoriesRepository,
                                  f_2<? extends EngagementDataSource> surveyDispatcher,
                                  f_2<? extends ObserverRegistry<t_2>> onContextSelectionChangedObservable,
                                  f_2<? extends SurveyResponsesRepository> surveyResponsesRepository,
                                  f_2<? extends ObserverRegistry<t_2>> surveyResponsesInvalidatedObservable) {
        // surveyRepository and surveyDispatcher are not passed to l_2.e.
        l_2.e(workerFactory, "workerFactory");
        l_2.e(accessRightsEntity, "accessRightsEntity");
        l_2.e(selectedContextRepository, "selectedContextRepository");
        l_2.e(sessionRepository, "sessionRepository");
        l_2.e(categoriesRepository, "categoriesRepository");
        l_2.e(onContextSelectionChangedObservable, "onContextSelectionChangedObservable");
        l_2.e(surveyResponsesRepository, "surveyResponsesRepository");
        l_2.e(surveyResponsesInvalidatedObservable, "surveyResponsesInvalidatedObservable");
        this.workerFactory = workerFactory;
        // The parameter accessRightsEntity is stored as accessRightsRepository.
        this.accessRightsRepository = (f_2<AccessRights>) accessRightsEntity;
        this.surveyRepository = (f_2<EngagementOverviewRepository>) surveyRepository;
        this.selectedContextRepository = (f_2<SelectedContextRepository>) selectedContextRepository;
        this.sessionRepository = (f_2<SessionSource>) sessionRepository;
        this.categoriesRepository = (f_2<CategoriesSource>) categoriesRepository;
        this.surveyDispatcher = (f_2<EngagementDataSource>) surveyDispatcher;
        this.contextSelectionObservable = (f_2<ObserverRegistry<t_2>>) onContextSelectionChangedObservable;
        this.surveyResponsesRepository = (f_2<SurveyResponsesRepository>) surveyResponsesRepository;
        this.surveyInvalidatedObservable = (f_2<ObserverRegistry<t_2>>) surveyResponsesInvalidatedObservable;
    }

    @Override
    public OverviewSource getScope() {
        Launcher worker = this.workerFactory.getNamed(OverviewInteractor.class.getSimpleName());
        // Argument order must match the interactor constructor. The two registries go in
        // surveyInvalidatedObservable first, then contextSelectionObservable, the reverse of the
        // field order.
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
