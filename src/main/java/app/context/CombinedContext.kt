/*
 * Holds a coroutine context as a chain in which each link pairs a left context with one element,
 * and the rightmost link is the newest. get walks from the right, so a later element with the same
 * key shadows an earlier one, while fold visits elements from the left. equals compares sizes
 * first and then checks that every element of one chain is found in the other.
 */
package app.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: Element
) : CoroutineContext, Serializable {
    // Number of elements in the chain; a combined context holds at least two
    private fun size(): Int {
        var current = this
        // Each link adds one element and the innermost left is a single element, so for a chain
        // over a, b and c the loop returns 3 after one step.
        var size = 2
        while (true) {
            current = current.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CombinedContext &&
                other.size() == size() &&
                other.containsAll(this)
    }

    override fun hashCode(): Int =
        left.hashCode() + element.hashCode()

    private fun containsElement(element: Element): Boolean =
        get(element.key) == element

    private infix fun containsAll(context: CombinedContext): Boolean {
        var current = context
        while (true) {
            if (!containsElement(current.element)) return false
            val next = current.left
            if (next is CombinedContext) {
                current = next
            } else {
                // The innermost left is taken to be a single element, not an empty context.
                return containsElement(next as Element)
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun <E : Element> get(key: CoroutineContext.Key<E>): E? {
        var currentContext: CoroutineContext = this
        while (currentContext is CombinedContext) {
            currentContext.element[key]?.let { return it }
            currentContext = currentContext.left
        }
        return currentContext[key]
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = when {
        element[key] != null -> left
        else -> left.minusKey(key).run {
            if (this === left)
                this@CombinedContext
            else when (this) {
                EmptyCoroutineContext -> element
                else -> CombinedContext(this, element)
            }
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)

    override fun toString(): String =
        "[${fold("") { acc, element -> if (acc.isEmpty()) "$element" else "$acc, $element" }}]"
}
