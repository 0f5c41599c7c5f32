// Symbol is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol
import kotlin.coroutines.CoroutineContext

/**
 * A marker returned when the context holds no thread elements, so that restoring can return at
 * once.
 */
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/**
 * oldState is whatever prepareThreadContext returned: the marker, a ThreadState, or the only
 * element's old value.
 */
fun CoroutineContext.restoreThreadContext(oldState: Any) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Restores in the reverse of the update order, so the changes unwind like nested scopes.
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(this, oldState.values[i])
        }
    } else {
        // A plain old value means there was exactly one element, so it is found again by folding.
        val element = fold(null, FindThreadElementFolder) as ThreadContextElement<Any?>
        element.restoreThreadContext(this, oldState)
    }
}

/**
 * Yields 0 for no elements, the element itself for one, or the count for two or more.
 */
fun CoroutineContext.countThreadElements(): Any =
    fold(0, CountThreadElementsFolder)!!

/**
 * oldState is an optional count computed earlier; null means count now. For example, a count of 2
 * creates a ThreadState with two slots, which CollectThreadStatesFolder fills.
 */
fun CoroutineContext.prepareThreadContext(oldState: Any?): Any? {
    val state = oldState ?: countThreadElements() // the only thread element, or how many there are
    return when {
        state === 0 -> NO_THREAD_ELEMENTS // very fast path when there are no thread elements
        state is Int -> fold(ThreadState(this, state), CollectThreadStatesFolder)
        else -> (state as ThreadContextElement<*>).updateThreadContext(this)
    }
}
