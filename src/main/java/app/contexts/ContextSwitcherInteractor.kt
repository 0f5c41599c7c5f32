package app.contexts

import app.comment2.FilterInteractor
import app.common.ContextId
import app.observer.ObserverRegistry
import task.Deferred
import task.Launcher

/**
 * The contexts of GET /v1/contexts (first page), each with its unread-comments flag and the
 * selected one marked; choosing a context stores it as the selection, which the screens reload on.
 */
class ContextSwitcherInteractor(
    private val worker: Launcher,
    private val contextsRepository: PaginatedContextsRepository,
    private val selectedContextRepository: SelectedContextRepository,
    private val unreadCounts: FilterInteractor,
    private val dataInvalidObservable: ObserverRegistry<Unit>
) : ContextSwitcher {

    override fun getContexts(): Deferred<List<Context2>> = worker.create {
        val contexts = contextsRepository.contextsPage.await(null).contextDomains
        val selected = selectedContextRepository.selectedContext.await(null).contextDomain.contextId
        contexts.map {
            val unread = unreadCounts.loadUnreadCount(it.contextId).await(null).unread > 0
            Context2(it.contextId, it.name, unread, it.levelType, it.abbreviation, it.contextId == selected, it.logo,
                it.attributeType, it.direct == true)
        }
    }

    override fun getDataInvalidObservable(): ObserverRegistry<Unit> = dataInvalidObservable

    override fun setContext(contextId: ContextId) = selectedContextRepository.selectContext(contextId)
}
