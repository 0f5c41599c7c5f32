/*
 * A fold step that counts ThreadContextElements, except that with exactly one, the result is that
 * element itself.
 */
package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object CountThreadElementsFolder : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(countAny: Any?, element: CoroutineContext.Element): Any? =
        if (element is ThreadContextElement<*>) {
            val count = countAny as? Int ?: 1
            // Starting from 0, the first element is kept. At the second, the non-Int cast falls
            // back to 1, so the count becomes 2, then 3, and so on.
            if (count == 0) element else count + 1
        } else {
            countAny
        }
}
