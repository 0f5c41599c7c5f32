package app.contexts

import app.common.ContextId
import app.observer.ObserverRegistry
import task.Deferred
import task.Launcher

/**
 * The contexts of GET /v1/contexts (first page) with the selected one marked; choosing a context
 * stores it as the selection, which tells the screens to reload.
 */
class ContextSwitcherInteractor(
    private val worker: Launcher,
    private val contextsRepository: PaginatedContextsRepository,
    private val selectedContextRepository: SelectedContextRepository,
    override val dataInvalidObservable: ObserverRegistry<Unit>
) : ContextSwitcher {

    override fun getContexts(): Deferred<List<Context2>> = worker.create {
        val contexts = contextsRepository.getContextsPage().await(null).contextDomains
        val selected = selectedContextRepository.getSelectedContext().await(null).contextDomain.contextId
        contexts.map {
            val direct = it.direct == true
            Context2(it.contextId, it.name, direct, it.levelType, it.abbreviation, direct && it.attributeType == AttributeType.employee,
                it.logo, it.attributeType, it.contextId == selected)
        }
    }

    override fun setContext(id: ContextId) {
        selectedContextRepository.selectContext(id)
    }
}
