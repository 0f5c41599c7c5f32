// the continuation base classes are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Runs block on receiver as a two-step state machine; the block's final value is returned to the
 * base class, which passes it on to completion.
 */
internal class ReceiverSuspendLambda(
    val capturedCompletion: Continuation<*>,
    completion: Continuation<Any?>?,
    val block: suspend Any?.() -> Any?,
    val receiver: Any?
) :
    RestrictedContinuationImpl(completion) {
    /**
     * 0 before the block starts, 1 while it runs, 2 once its result has been returned.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                // Rethrows a failure passed in at start, so the block never runs.
                result.getOrThrow()
                (block as (Any?, Continuation<Any?>) -> Any?).invoke(receiver, this)
            }
            // The block resumed this continuation with its result.
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
    }
}
