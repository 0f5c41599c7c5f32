/*
 * Builds the interactor behind the open-link confirmation dialog. getInteractor takes a worker
 * named after OpenLinkConfirmationDialogInteractor and resolves the device repository. It wraps
 * the stored RestartAppPresenter in RestartAppPresenterMainThreadDispatcher together with the
 * default launcher. It then passes these and the authentication repository to the interactor.
 */
package app.di;

import app.api.RestartAppPresenterMainThreadDispatcher;
import app.api.RestartAppPresenter;
import app.zaltenix.PromiseWorkers;
import app.login.LogoutAndLoginInteractor;
import app.login.OpenLinkConfirmationDialogInteractor;
import device.DeviceRepository;
import kotlin.Lazy;
import login.AuthenticationRepository;
import task.Launcher;
import task.TaskFactory;
import kotlin.jvm.internal.Intrinsics;
import ui.linkconfirm.OpenLinkInteractorProvider;

public final class RestartAppFactory
        implements OpenLinkInteractorProvider {
    public final TaskFactory workerFactory;
    public final AuthenticationRepository authenticationRepository;
    public final Lazy<DeviceRepository> deviceRepository;
    /**
     * Held directly, so the same presenter instance is wrapped by every interactor this factory
     * builds.
     */
    public final RestartAppPresenter restartAppPresenter;

    public RestartAppFactory(TaskFactory workerFactory,
                             AuthenticationRepository authenticationRepository,
                             Lazy<? extends DeviceRepository> deviceRepository,
                             RestartAppPresenter restartAppPresenter) {
        Intrinsics.checkNotNullParameter(workerFactory, "workerFactory");
        Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
        Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
        Intrinsics.checkNotNullParameter(restartAppPresenter, "restartAppPresenter");

        this.workerFactory = workerFactory;
        this.authenticationRepository = authenticationRepository;
        this.deviceRepository = (Lazy<DeviceRepository>) deviceRepository;
        this.restartAppPresenter = restartAppPresenter;
    }

    @Override
    public LogoutAndLoginInteractor getInteractor() {
        Launcher worker = this.workerFactory.getNamed(OpenLinkConfirmationDialogInteractor.class.getSimpleName());
        DeviceRepository deviceRepository = this.deviceRepository.getValue();
        // Despite its name, this local is a Launcher: the TaskFactory's default one, distinct from
        // the named worker above. The navigator uses it, while the interactor gets the named
        // worker.
        Launcher workerFactory = this.workerFactory.getDefault();
        // A new navigator wrapper is made on each call, while the presenter it wraps is shared.
        RestartAppPresenterMainThreadDispatcher navigator = new RestartAppPresenterMainThreadDispatcher(this.restartAppPresenter, workerFactory);

        return new OpenLinkConfirmationDialogInteractor(
                worker,
                this.authenticationRepository,
                deviceRepository,
                navigator
        );
    }
}
