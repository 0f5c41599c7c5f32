/*
 * Produces a new PushNotificationsInteractor on each getInteractor call, combining a launcher
 * named after that class with the push-notifications repository and the session source. Both are
 * resolved through their Lazy holders only at that moment, so constructing the provider resolves
 * neither.
 */
package app.di;

import app.notifications.PushNotificationsInteractorProvider;
import kotlin.Lazy;
import notifications.PushNotificationsInteractor;
import notifications.PushNotificationsInteractorApi;
import com.jalvevel.data.settings.PushNotificationsRepository;
import kotlin.jvm.internal.Intrinsics;
import session.SessionSource;
import task.TaskFactory;

public final class CategoryListProvider implements PushNotificationsInteractorProvider {
    public final TaskFactory workerFactory;
    /**
     * Holds the PushNotificationsRepository lazy, passed to the interactor as its second argument.
     */
    public final Lazy<PushNotificationsRepository> categoriesProvider;
    public final Lazy<SessionSource> sessionProvider;

    /**
     * Only workerFactory is null-checked; the two Lazy holders are stored as given. The casts to
     * Lazy<T> only widen the element type view, since values are read out only through getValue.
     */
    public CategoryListProvider(TaskFactory workerFactory, Lazy<? extends PushNotificationsRepository> categoriesProvider, Lazy<? extends SessionSource> sessionProvider) {
        Intrinsics.checkNotNull(workerFactory, "workerFactory");
        this.workerFactory = workerFactory;
        this.categoriesProvider = (Lazy<PushNotificationsRepository>) categoriesProvider;
        this.sessionProvider = (Lazy<SessionSource>) sessionProvider;
    }

    @Override
    public PushNotificationsInteractorApi getInteractor() {
        return new PushNotificationsInteractor(workerFactory.getNamed(PushNotificationsInteractor.class.getSimpleName()), categoriesProvider.getValue(), sessionProvider.getValue());
    }
}
