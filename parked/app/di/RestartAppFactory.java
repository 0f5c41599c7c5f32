package app.di;

import app.api.AppNavigator;
import app.api.RestartAppPresenter;
import app.zaltenix.PromiseWorkers;
import app.zaltenix.WorkerSource;
import app.login.OpenLinkConfirmationDialog;
import app.login.OpenLinkConfirmationDialogInteractor;
import device.DeviceRepository;
import he.f_2;
import login.AuthenticationRepository;
import task.Launcher;
import task.TaskFactory;
import ue.l_2;
import ui.linkconfirm.OpenLinkInteractorProvider;

/**
 * Builds the open-link confirmation interactor. Its navigator is backed by the restart presenter
 * given at construction.
 */
public final class RestartAppFactory
        implements OpenLinkInteractorProvider {
    public final TaskFactory workerFactory;
    public final AuthenticationRepository authenticationRepository;
    public final f_2<DeviceRepository> deviceRepository;
    public final RestartAppPresenter restartAppPresenter;

    public RestartAppFactory(TaskFactory workerFactory,
                             AuthenticationRepository authenticationRepository,
                             f_2<? extends DeviceRepository> deviceRepository,
                             RestartAppPresenter restartAppPresenter) {
        l_2.e(workerFactory, "workerFactory");
        l_2.e(authenticationRepository, "authenticationRepository");
        l_2.e(deviceRepository, "deviceRepository");
        l_2.e(restartAppPresenter, "restartAppPresenter");

        this.workerFactory = workerFactory;
        this.authenticationRepository = authenticationRepository;
        this.deviceRepository = (f_2<DeviceRepository>) deviceRepository;
        this.restartAppPresenter = restartAppPresenter;
    }

    @Override
    public OpenLinkConfirmationDialog getInteractor() {
        // Two workers are used: a named one for the interactor and the one from PromiseWorkers for
        // the navigator.
        Launcher worker = this.workerFactory.getNamed(OpenLinkConfirmationDialogInteractor.class.getSimpleName());
        // The device holder is read once per getInteractor call.
        DeviceRepository deviceRepository = this.deviceRepository.getValue();
        // The local is a Launcher despite its name. The cast throws ClassCastException if
        // PromiseWorkers.workers is not a WorkerSource.
        Launcher workerFactory = ((WorkerSource) PromiseWorkers.workers).getWorker();
        AppNavigator navigator = new AppNavigator(this.restartAppPresenter, workerFactory);

        return new OpenLinkConfirmationDialogInteractor(
                worker,
                this.authenticationRepository,
                deviceRepository,
                navigator
        );
    }
}
