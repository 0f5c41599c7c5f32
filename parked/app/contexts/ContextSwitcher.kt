package app.contexts

import app.common.ContextId
import app.observer.ObserverRegistry
import task.Deferred

/**
 * Lists the contexts the manager may switch to and switches the selected one.
 */
interface ContextSwitcher {
    fun getContexts(): Deferred<List<Context2>>

    fun setContext(id: ContextId)

    /** Posted when the loaded contexts are no longer valid, e.g. after a reset. */
    val dataInvalidObservable: ObserverRegistry<Unit>
}
