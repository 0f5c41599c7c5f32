/*
 * Builds a ManageDriverInteractor for a category and driver pair, resolving its repositories from
 * the stored Lazy holders only when createInteractor is called. The constructor stores the holders
 * without resolving any of them. createInteractor reads the context, session and categories
 * holders to build two request factories and takes a worker named after the interactor class. It
 * then hands everything, plus the three strings, to the interactor.
 */
package app.di;

import app.contexts.SelectedContextRepository;
import app.driver.DriverRepository;
import app.driver.source.DriverGetRequestFactory;
import app.driver.source.DriverRequestFactory;
import app.filter.CategoriesSource;
import app.interactor.DriverInteractor;
import priority.PriorityRepository;
import dialog.managedriver.ManageDriverInteractor;
import kotlin.Lazy;
import session.SessionSource;
import task.Launcher;
import task.TaskFactory;
import kotlin.jvm.internal.Intrinsics;
import dialog.managedriver.ManageDriverInteractorProvider;

public final class DriverFactory implements ManageDriverInteractorProvider{

    public final Lazy<PriorityRepository> driverPriorityRepository;
    public final Lazy<DriverRepository> engagementDriverRepository;
    public final Lazy<SelectedContextRepository> contextRepository;
    public final TaskFactory workerFactory;
    public final Lazy<SessionSource> sessionRepository;
    public final Lazy<CategoriesSource> categoriesDispatcher;

    /**
     * A null holder fails fast with an exception naming the parameter. The casts from wildcard to
     * exact Lazy types have no runtime check under erasure; they only narrow the static type so
     * getValue returns the interface.
     */
    public DriverFactory(TaskFactory workerFactory,
                         Lazy<? extends SelectedContextRepository> selectedContextRepository,
                         Lazy<? extends SessionSource> sessionRepository,
                         Lazy<? extends DriverRepository> engagementDriverRepository,
                         Lazy<? extends PriorityRepository> driverPriorityRepository,
                         Lazy<? extends CategoriesSource> categoriesRepositoryWorkerDispatcher) {
        Intrinsics.checkNotNullParameter(workerFactory, "workerFactory");
        Intrinsics.checkNotNullParameter(selectedContextRepository, "selectedContextRepository");
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        Intrinsics.checkNotNullParameter(engagementDriverRepository, "engagementDriverRepository");
        Intrinsics.checkNotNullParameter(driverPriorityRepository, "driverPriorityRepository");
        Intrinsics.checkNotNullParameter(categoriesRepositoryWorkerDispatcher, "categoriesRepositoryWorkerDispatcher");
        this.workerFactory = workerFactory;
        this.contextRepository = (Lazy<SelectedContextRepository>) selectedContextRepository;
        this.sessionRepository = (Lazy<SessionSource>) sessionRepository;
        this.engagementDriverRepository = (Lazy<DriverRepository>) engagementDriverRepository;
        this.driverPriorityRepository = (Lazy<PriorityRepository>) driverPriorityRepository;
        this.categoriesDispatcher = (Lazy<CategoriesSource>) categoriesRepositoryWorkerDispatcher;
    }

    @Override
    public DriverInteractor createInteractor(String categoryId, String legacyDriver, String driver) {
        // Only categoryId and legacyDriver go through Intrinsics.e. driver is passed on as given.
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(legacyDriver, "legacyDriver");
        // Both request factories get the context and session values, and getValue is called once
        // per factory, so those holders are read twice in one call.
        DriverGetRequestFactory driverGetRequestFactory = new DriverGetRequestFactory(this.contextRepository.getValue(), this.sessionRepository.getValue());
        DriverRequestFactory driverRequestFactory = new DriverRequestFactory(this.contextRepository.getValue(), this.categoriesDispatcher.getValue(), this.sessionRepository.getValue());
        // The worker is looked up by the simple class name, so every interactor built here asks
        // the TaskFactory for the same name.
        Launcher worker = this.workerFactory.getNamed(ManageDriverInteractor.class.getSimpleName());
        // The strings go in a different order than they arrive: legacyDriver, then driver, then
        // categoryId last.
        return new ManageDriverInteractor(worker, driverGetRequestFactory, this.engagementDriverRepository.getValue(), driverRequestFactory, this.driverPriorityRepository.getValue(), legacyDriver, driver, categoryId);
    }
}
