package notifications

import session.SessionSource
import task.Launcher

/**
 * The push settings screen's interactor: reads and switches the settings on worker, each call
 * waiting for the repository's answer. The session source is taken for the provider's call and not
 * read.
 */
class PushNotificationsInteractor(
    private val worker: Launcher,
    private val repository: PushNotificationsRepository,
    @Suppress("UNUSED_PARAMETER") sessionSource: SessionSource
) : PushNotificationsInteractorApi {
    override fun get() = worker.create { repository.get().await(null) }

    override fun toggle(type: NotificationType) = worker.create { repository.toggle(type).await(null) }
}
