package app.coroutines2

import kh.l0_2
import kh.n_2
import threadcontext.h_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Runs [block] on [receiver] in this coroutine without dispatching and returns its
 * unboxed result, or [COROUTINE_SUSPENDED] if the coroutine has not completed yet.
 */
public fun <T, R> h_2<T>.startUndispatched(receiver: R, block: suspend R.() -> T): Any? {
    // The suspend lambda is called as a plain function taking the receiver and this continuation,
    // so nothing is dispatched; thrown exceptions are caught and wrapped.
    @Suppress("UNCHECKED_CAST")
    val result = runCatching { (block as (R, Continuation<T>) -> Any?).invoke(receiver, this) }.getOrElse { n_2(it, false) }
    // Suspension by the block itself passes straight through.
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val r = z(result)
    if (r === l0_2.b) return COROUTINE_SUSPENDED
    if (r is n_2) {
        throw r.a
    }
    return l0_2.a(r)
}
