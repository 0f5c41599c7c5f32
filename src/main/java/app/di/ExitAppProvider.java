package app.di;

import app.api.RestartAppPresenter;
import app.api.RestartAppPresenterMainThreadDispatcher;
import rights.AccessRights;
import app.settings.SettingsInteractor;
import app.settings.SettingsInteractorImpl;
import app.settings.SettingsStateRepository;
import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;
import kotlin.Lazy;
import device.DeviceRepository;
import login.AuthenticationRepository;
import kotlin.jvm.internal.Intrinsics;
import session.SessionSource;
import settings.NotificationSettingsProvider;
import task.TaskFactory;

/**
 * Builds a SettingsInteractorImpl on each getNotificationSettings call from the authentication and
 * device repositories, the session source, access rights, settings state and a restart presenter
 * wrapped in a main-thread dispatcher. The named launcher comes from the injected workerFactory.
 * The dispatcher's default worker comes instead from the static PromiseConfig.workerFactory, so
 * that static must hold a PromiseWorkers before the first call.
 */
public final class ExitAppProvider implements NotificationSettingsProvider {
    public final AuthenticationRepository authenticationRepository;
    public final RestartAppPresenter restartAppPresenter;
    public final TaskFactory workerFactory;
    /**
     * Holds the AccessRights lazy, passed as the interactor's sixth argument.
     */
    public final Lazy<AccessRights> commentsProvider;
    public final Lazy<SessionSource> sessionProvider;
    /**
     * Holds the SettingsStateRepository lazy, passed as the interactor's last argument.
     */
    public final Lazy<SettingsStateRepository> surveyResponsesProvider;
    /**
     * Holds the DeviceRepository lazy, passed as the interactor's second argument.
     */
    public final Lazy<DeviceRepository> surveyProvider;

    /**
     * Only the factory, the authentication repository and the restart presenter are null-checked;
     * the four Lazy holders are stored as given.
     */
    public ExitAppProvider(TaskFactory workerFactory, AuthenticationRepository authenticationRepository, Lazy<? extends DeviceRepository> deviceRepository, RestartAppPresenter restartAppPresenter, Lazy<? extends SessionSource> sessionRepository, Lazy<? extends AccessRights> accessRights, Lazy<? extends SettingsStateRepository> settingsStateRepository) {
        Intrinsics.checkNotNull(workerFactory, "workerFactory");
        Intrinsics.checkNotNull(authenticationRepository, "authenticationRepository");
        Intrinsics.checkNotNull(restartAppPresenter, "restartAppPresenter");
        this.workerFactory = workerFactory;
        this.authenticationRepository = authenticationRepository;
        this.surveyProvider = (Lazy<DeviceRepository>) deviceRepository;
        this.restartAppPresenter = restartAppPresenter;
        this.sessionProvider = (Lazy<SessionSource>) sessionRepository;
        this.commentsProvider = (Lazy<AccessRights>) accessRights;
        this.surveyResponsesProvider = (Lazy<SettingsStateRepository>) settingsStateRepository;
    }

    @Override
    public SettingsInteractor getNotificationSettings() {
        AuthenticationRepository authenticationRepository = this.authenticationRepository;
        DeviceRepository deviceRepository = surveyProvider.getValue();
        RestartAppPresenter restartAppPresenter = this.restartAppPresenter;
        // Uses the static PromiseConfig.workerFactory rather than this.workerFactory. If that
        // static is null, this throws NullPointerException; if it holds an object that is not a
        // PromiseWorkers, the cast throws ClassCastException.
        RestartAppPresenterMainThreadDispatcher restartAppPresenterMainThreadDispatcher = new RestartAppPresenterMainThreadDispatcher(restartAppPresenter, ((PromiseWorkers) PromiseConfig.workerFactory).getDefault());
        // The session source, access rights and settings state are resolved in this call and
        // passed in that order after the launcher.
        return new SettingsInteractorImpl(authenticationRepository, deviceRepository, restartAppPresenterMainThreadDispatcher, this.workerFactory.getNamed(SettingsInteractorImpl.class.getSimpleName()), this.sessionProvider.getValue(), this.commentsProvider.getValue(), this.surveyResponsesProvider.getValue());
    }
}
