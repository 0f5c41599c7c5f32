package app.di;

import app.contexts.SelectedContextRepository;
import app.filter.AvailableFiltersSource;
import app.filter.CategoriesSource;
import app.filter.FilterPresenter2;
import app.filter2.FilterInteractorProvider;
import app.improve2.ImproveResourcesInteractor;
import app.improve2.ImproveResourcesProvider;
import app.improve3.ImproveResourcesDependencies;
import app.observer.ObserverRegistry;
import c.d_2;
import he.f_2;
import he.t_2;
import improve3.CompanyResourcesRepository;
import improve3.ImproveInteractor;
import improve3.ImproveRepository;
import session.SessionSource;
import task.Launcher;
import task.TaskFactory;
import ue.l_2;

/**
 * getRepository reuses the selected-filter holder that getInteractor creates, so getInteractor has
 * to be called first.
 */
public final class LessonFilterFactory implements ImproveResourcesDependencies{

    public final f_2<CategoriesSource> categoriesDispatcher;
    public final f_2<CompanyResourcesRepository> filterOptionsRepository;
    public final f_2<ObserverRegistry<t_2>> progressChangedObservable;
    public final f_2<Launcher> observableWorker;
    public final TaskFactory workerFactory;
    public final f_2<SelectedContextRepository> contextRepository;
    public final f_2<AvailableFiltersSource> availableFiltersDispatcher;
    public final f_2<ImproveRepository> lessonFiltersRepository;
    public final f_2<SessionSource> sessionRepository;
    // Assigned in getInteractor(); getRepository() requires it to be set
    public f_2<? extends FilterPresenter2> selectedFilterDispatcher;

    public LessonFilterFactory(
            TaskFactory workerFactory,
            f_2<? extends Launcher> observableWorker,
            f_2<? extends ImproveRepository> lessonFiltersRepository,
            f_2<? extends CompanyResourcesRepository> filterOptionsRepository,
            f_2<? extends SelectedContextRepository> contextRepository,
            f_2<? extends CategoriesSource> categoriesRepositoryWorkerDispatcher,
            f_2<? extends AvailableFiltersSource> availableFiltersRepositoryWorkerDispatcher,
            f_2<? extends SessionSource> sessionRepository,
            f_2<? extends ObserverRegistry<t_2>> improveLessonProgressChangedObservable) {

        // lessonFiltersRepository and filterOptionsRepository are not passed to l_2.e.
        l_2.e(workerFactory, "workerFactory");
        l_2.e(observableWorker, "observableWorker");
        l_2.e(contextRepository, "contextRepository");
        l_2.e(categoriesRepositoryWorkerDispatcher, "categoriesRepositoryWorkerDispatcher");
        l_2.e(availableFiltersRepositoryWorkerDispatcher, "availableFiltersRepositoryWorkerDispatcher");
        l_2.e(sessionRepository, "sessionRepository");
        l_2.e(improveLessonProgressChangedObservable, "improveLessonProgressChangedObservable");


        this.workerFactory = workerFactory;
        this.observableWorker = (f_2<Launcher>) observableWorker;
        this.lessonFiltersRepository = (f_2<ImproveRepository>) lessonFiltersRepository;
        this.filterOptionsRepository = (f_2<CompanyResourcesRepository>) filterOptionsRepository;
        this.contextRepository = (f_2<SelectedContextRepository>) contextRepository;
        this.categoriesDispatcher = (f_2<CategoriesSource>) categoriesRepositoryWorkerDispatcher;
        this.availableFiltersDispatcher= (f_2<AvailableFiltersSource>) availableFiltersRepositoryWorkerDispatcher;
        this.sessionRepository = (f_2<SessionSource>) sessionRepository;
        this.progressChangedObservable = (f_2<ObserverRegistry<t_2>>) improveLessonProgressChangedObservable;
    }

    @Override
    public ImproveResourcesProvider getInteractor() {
        // This has to run before the constructor call below, which reads
        // selectedFilterDispatcher.getValue(). Each call replaces the field, so a later
        // getRepository gets the holder from the latest getInteractor call.
        this.selectedFilterDispatcher = d_2.b(new FilterDispatcherFactory(this));
        Launcher worker = this.workerFactory.getNamed(ImproveInteractor.class.getSimpleName());
        return new ImproveResourcesInteractor(
                worker,
                lessonFiltersRepository.getValue(),
                filterOptionsRepository.getValue(),
                contextRepository.getValue(),
                categoriesDispatcher.getValue(),
                selectedFilterDispatcher.getValue(),
                sessionRepository.getValue(),
                progressChangedObservable.getValue(),
                null,
                256
        );
    }

    @Override
    public FilterInteractorProvider getRepository() {
        TaskFactory workerFactory = this.workerFactory;
        // Copied to a local so the null check and the use below see the same reference.
        f_2<? extends FilterPresenter2> selectedFilterRepositoryWorkerDispatcher = this.selectedFilterDispatcher;
        if (selectedFilterRepositoryWorkerDispatcher == null) {
            l_2.l("selectedFilterRepositoryWorkerDispatcher");
            // Reached only if l_2.l returns. Throwing null raises a NullPointerException, so a
            // null holder never reaches FilterInteractor.
            throw null;
        }
        // Receives the holders themselves, not their values, so nothing is read from them here.
        return new FilterInteractor(
                workerFactory,
                selectedFilterRepositoryWorkerDispatcher,
                categoriesDispatcher,
                availableFiltersDispatcher,
                true
        );
    }
}
