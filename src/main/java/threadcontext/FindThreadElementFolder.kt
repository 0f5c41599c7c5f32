/*
 * A fold step that keeps the first ThreadContextElement it meets and ignores every later element;
 * the result stays null while none has been seen.
 */
package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object FindThreadElementFolder :
    Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(
        last: ThreadContextElement<*>?,
        element: CoroutineContext.Element
    ): ThreadContextElement<*>? =
        last ?: element as? ThreadContextElement<*>
}
