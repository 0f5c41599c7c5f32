package app.di;

import app.notifications.PushNotificationsInteractorProvider;
import core.Provider;
import notifications.PushNotificationsInteractor;
import notifications.PushNotificationsInteractorApi;
import notifications.PushNotificationsRepository;
import runtime.ParameterChecks;
import session.SessionSource;
import task.TaskFactory;

/**
 * Builds a new PushNotificationsInteractor per call from the repository and session providers,
 * both resolved at that moment.
 */
public final class CategoryListProvider implements PushNotificationsInteractorProvider {
    public final TaskFactory workerFactory;
    public final Provider<PushNotificationsRepository> categoriesProvider;
    public final Provider<SessionSource> sessionProvider;

    /**
     * Only workerFactory is checked. A null provider throws NullPointerException when
     * getInteractor calls getValue on it.
     */
    public CategoryListProvider(TaskFactory workerFactory, Provider<? extends PushNotificationsRepository> categoriesProvider, Provider<? extends SessionSource> sessionProvider) {
        ParameterChecks.checkNotNull(workerFactory, "workerFactory");
        this.workerFactory = workerFactory;
        this.categoriesProvider = (Provider<PushNotificationsRepository>) categoriesProvider;
        this.sessionProvider = (Provider<SessionSource>) sessionProvider;
    }

    @Override
    public PushNotificationsInteractorApi getInteractor() {
        return new PushNotificationsInteractor(workerFactory.getNamed(PushNotificationsInteractor.class.getSimpleName()), categoriesProvider.getValue(), sessionProvider.getValue());
    }
}
