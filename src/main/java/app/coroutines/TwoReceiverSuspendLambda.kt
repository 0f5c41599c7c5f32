// the continuation base classes are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The same two-step machine as ReceiverSuspendLambda, built on ContinuationImpl with
 * completionContext as its context.
 */
internal class TwoReceiverSuspendLambda(
    val capturedCompletion: Continuation<*>,
    val element: CoroutineContext,
    completion: Continuation<Any?>?,
    completionContext: CoroutineContext?,
    val block: suspend Any?.() -> Any?,
    val receiver: Any?
) : ContinuationImpl(completion, completionContext) {
    /**
     * 0 before the block starts, 1 while it runs, 2 after its result is returned; any further
     * resume throws.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                // A failure passed in at start is rethrown here, so the block is skipped.
                result.getOrThrow()
                (block as (Any?, Continuation<Any?>) -> Any?).invoke(receiver, this)
            }
            // Reached when the block resumes this continuation.
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
    }
}
