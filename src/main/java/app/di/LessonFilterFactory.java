/*
 * Supplies the improve resources interactor and the filter data factory, which must share one
 * selected-filter dispatcher. getInteractor creates a fresh lazy dispatcher through
 * FilterDispatcherFactory, stores it in selectedFilterDispatcher and resolves it at once while
 * building ImproveResourcesInteractor. getRepository then hands that same holder, plus the
 * categories and available-filters holders, to FilterDataFactory. So getInteractor must run before
 * getRepository. Calling getInteractor again replaces the holder: a later getRepository sees the
 * newer dispatcher, while earlier results keep the old one. FilterDispatcherFactory reads
 * observableWorker and workerFactory back from this object.
 */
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
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;
import improve3.CompanyResourcesRepository;
import improve3.ImproveInteractor;
import improve3.ImproveRepository;
import session.SessionSource;
import task.Launcher;
import task.TaskFactory;
import kotlin.jvm.internal.Intrinsics;

public final class LessonFilterFactory implements ImproveResourcesDependencies{

    public final Lazy<CategoriesSource> categoriesDispatcher;
    public final Lazy<CompanyResourcesRepository> filterOptionsRepository;
    public final Lazy<ObserverRegistry<Unit>> progressChangedObservable;
    public final Lazy<Launcher> observableWorker;
    public final TaskFactory workerFactory;
    public final Lazy<SelectedContextRepository> contextRepository;
    public final Lazy<AvailableFiltersSource> availableFiltersDispatcher;
    public final Lazy<ImproveRepository> lessonFiltersRepository;
    public final Lazy<SessionSource> sessionRepository;
    // Assigned in getInteractor(); getRepository() requires it to be set
    public Lazy<? extends FilterPresenter2> selectedFilterDispatcher;

    /**
     * Holders are stored unresolved; the casts only narrow the wildcard Lazy types and perform no
     * runtime check.
     */
    public LessonFilterFactory(
            TaskFactory workerFactory,
            Lazy<? extends Launcher> observableWorker,
            Lazy<? extends ImproveRepository> lessonFiltersRepository,
            Lazy<? extends CompanyResourcesRepository> filterOptionsRepository,
            Lazy<? extends SelectedContextRepository> contextRepository,
            Lazy<? extends CategoriesSource> categoriesRepositoryWorkerDispatcher,
            Lazy<? extends AvailableFiltersSource> availableFiltersRepositoryWorkerDispatcher,
            Lazy<? extends SessionSource> sessionRepository,
            Lazy<? extends ObserverRegistry<Unit>> improveLessonProgressChangedObservable) {

        // lessonFiltersRepository and filterOptionsRepository are not passed to Intrinsics.e.
        Intrinsics.checkNotNullParameter(workerFactory, "workerFactory");
        Intrinsics.checkNotNullParameter(observableWorker, "observableWorker");
        Intrinsics.checkNotNullParameter(contextRepository, "contextRepository");
        Intrinsics.checkNotNullParameter(categoriesRepositoryWorkerDispatcher, "categoriesRepositoryWorkerDispatcher");
        Intrinsics.checkNotNullParameter(availableFiltersRepositoryWorkerDispatcher, "availableFiltersRepositoryWorkerDispatcher");
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        Intrinsics.checkNotNullParameter(improveLessonProgressChangedObservable, "improveLessonProgressChangedObservable");


        this.workerFactory = workerFactory;
        this.observableWorker = (Lazy<Launcher>) observableWorker;
        this.lessonFiltersRepository = (Lazy<ImproveRepository>) lessonFiltersRepository;
        this.filterOptionsRepository = (Lazy<CompanyResourcesRepository>) filterOptionsRepository;
        this.contextRepository = (Lazy<SelectedContextRepository>) contextRepository;
        this.categoriesDispatcher = (Lazy<CategoriesSource>) categoriesRepositoryWorkerDispatcher;
        this.availableFiltersDispatcher= (Lazy<AvailableFiltersSource>) availableFiltersRepositoryWorkerDispatcher;
        this.sessionRepository = (Lazy<SessionSource>) sessionRepository;
        this.progressChangedObservable = (Lazy<ObserverRegistry<Unit>>) improveLessonProgressChangedObservable;
    }

    @Override
    public ImproveResourcesProvider getInteractor() {
        // LazyKt.lazy runs FilterDispatcherFactory.invoke at most once per holder, on its first
        // getValue, which happens below while the interactor is built. Each getInteractor call
        // makes a new holder and therefore a new dispatcher.
        this.selectedFilterDispatcher = LazyKt.lazy(new FilterDispatcherFactory(this));
        // The worker is named after ImproveInteractor, not after the ImproveResourcesInteractor
        // built here.
        Launcher worker = this.workerFactory.getNamed(ImproveInteractor.class.getSimpleName());
        // Every holder is resolved here, so building the interactor forces the dispatcher and all
        // repositories to exist. The trailing null and 256 are passed as given.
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
        // The field is copied to a local so the null check and the constructor call both use a
        // single read of it.
        TaskFactory workerFactory = this.workerFactory;
        Lazy<? extends FilterPresenter2> selectedFilterRepositoryWorkerDispatcher = this.selectedFilterDispatcher;
        if (selectedFilterRepositoryWorkerDispatcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedFilterRepositoryWorkerDispatcher");
            // Reached only if Intrinsics.l returns. Throwing null raises a NullPointerException, so a
            // null holder never reaches FilterInteractor.
            throw null;
        }
        // FilterDataFactory receives the holders themselves, not their values, so getRepository
        // resolves nothing. The final true is passed as given.
        return new FilterDataFactory(
                workerFactory,
                selectedFilterRepositoryWorkerDispatcher,
                categoriesDispatcher,
                availableFiltersDispatcher,
                true
        );
    }
}
