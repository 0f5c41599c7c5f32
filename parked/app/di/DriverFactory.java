package app.di;

import app.contexts.SelectedContextRepository;
import app.driver.DriverRepository;
import app.driver.source.DriverGetRequestFactory;
import app.driver.source.DriverRequestFactory;
import app.filter.CategoriesSource;
import dialog.managedriver.DriverInteractor;
import dialog.managedriver.DriverPriorityRepository;
import dialog.managedriver.ManageDriverInteractor;
import he.f_2;
import session.SessionSource;
import task.Launcher;
import task.TaskFactory;
import ue.l_2;
import dialog.managedriver.ManageDriverInteractorProvider;

/**
 * Builds a driver interactor per category. Each call creates new request factories from the
 * current context, session and categories values.
 */
public final class DriverFactory implements ManageDriverInteractorProvider{

    public final f_2<DriverPriorityRepository> driverPriorityRepository;
    public final f_2<DriverRepository> engagementDriverRepository;
    public final f_2<SelectedContextRepository> contextRepository;
    public final TaskFactory workerFactory;
    public final f_2<SessionSource> sessionRepository;
    public final f_2<CategoriesSource> categoriesDispatcher;

    public DriverFactory(TaskFactory workerFactory,
                         f_2<? extends SelectedContextRepository> selectedContextRepository,
                         f_2<? extends SessionSource> sessionRepository,
                         f_2<? extends DriverRepository> engagementDriverRepository,
                         f_2<? extends DriverPriorityRepository> driverPriorityRepository,
                         f_2<? extends CategoriesSource> categoriesRepositoryWorkerDispatcher) {
        l_2.e(workerFactory, "workerFactory");
        l_2.e(selectedContextRepository, "selectedContextRepository");
        l_2.e(sessionRepository, "sessionRepository");
        l_2.e(engagementDriverRepository, "engagementDriverRepository");
        l_2.e(driverPriorityRepository, "driverPriorityRepository");
        l_2.e(categoriesRepositoryWorkerDispatcher, "categoriesRepositoryWorkerDispatcher");
        // The casts from the wildcard parameter types are unchecked. The fields are only read
        // through getValue() here.
        this.workerFactory = workerFactory;
        this.contextRepository = (f_2<SelectedContextRepository>) selectedContextRepository;
        this.sessionRepository = (f_2<SessionSource>) sessionRepository;
        this.engagementDriverRepository = (f_2<DriverRepository>) engagementDriverRepository;
        this.driverPriorityRepository = (f_2<DriverPriorityRepository>) driverPriorityRepository;
        this.categoriesDispatcher = (f_2<CategoriesSource>) categoriesRepositoryWorkerDispatcher;
    }

    @Override
    public DriverInteractor createInteractor(String categoryId, String legacyDriver, String driver) {
        // Only categoryId and legacyDriver go through l_2.e. driver is passed on as given.
        l_2.e(categoryId, "categoryId");
        l_2.e(legacyDriver, "legacyDriver");
        // Each request factory gets its own getValue() results for context and session, read
        // separately on every call.
        DriverGetRequestFactory driverGetRequestFactory = new DriverGetRequestFactory(this.contextRepository.getValue(), this.sessionRepository.getValue());
        DriverRequestFactory driverRequestFactory = new DriverRequestFactory(this.contextRepository.getValue(), this.categoriesDispatcher.getValue(), this.sessionRepository.getValue());
        Launcher worker = this.workerFactory.getNamed(ManageDriverInteractor.class.getSimpleName());
        // The constructor takes legacyDriver, driver and then categoryId last, unlike this
        // method's parameter order.
        return new ManageDriverInteractor(worker, driverGetRequestFactory, this.engagementDriverRepository.getValue(), driverRequestFactory, this.driverPriorityRepository.getValue(), legacyDriver, driver, categoryId);
    }
}
