@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")
package app.coroutines2

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Runs [block] on [receiver] in this coroutine without dispatching and returns its
 * unboxed result, or [COROUTINE_SUSPENDED] if the coroutine has not completed yet.
 */
public fun <T, R> ScopeCoroutine<T>.startUndispatched(receiver: R, block: suspend R.() -> T): Any? {
    // The suspend lambda is called as a plain function taking the receiver and this continuation,
    // so nothing is dispatched; thrown exceptions are caught and wrapped.
    @Suppress("UNCHECKED_CAST")
    val result = runCatching { (block as (R, Continuation<T>) -> Any?).invoke(receiver, this) }.getOrElse { CompletedExceptionally(it, false) }
    // Suspension by the block itself passes straight through.
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val r = makeCompletingOnce(result)
    if (r === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (r is CompletedExceptionally) {
        throw r.cause
    }
    return r.unboxState()
}
