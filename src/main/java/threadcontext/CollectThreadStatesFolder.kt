/*
 * A fold step that, for each ThreadContextElement, switches the thread to it and stores the
 * element and its returned old value in the ThreadState's next slot.
 */
package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object CollectThreadStatesFolder : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(state: Any?, element: CoroutineContext.Element): Any? {
        (state as ThreadState)
        if (element is ThreadContextElement<*>) {
            val oldValue = element.updateThreadContext(state.context)
            // This is a post-increment, so slot i is the index before advancing.
            val i = state.index++
            state.values[i] = oldValue
            state.elements[i] = element as ThreadContextElement<Any?>
        }

        return state
    }

}
