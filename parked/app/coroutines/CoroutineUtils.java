/*
 * Helpers for low-level coroutine plumbing and serialization metadata. createCoroutine turns a
 * suspend block plus a receiver and a completion into a continuation. intercepted wraps a
 * continuation with the interceptor from its context and caches the result. descriptorNames
 * returns the serial names cached for a descriptor. The methods share no state besides the
 * intercepted field on each ContinuationImpl.
 */
package app.coroutines;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.Platform_commonKt;

public class CoroutineUtils {
    public static final <R, T> Continuation<Unit> createCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R r, Continuation<? super T> continuation) {
        Intrinsics.checkNotNullParameter(block, "$this$createCoroutineUnintercepted");
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Compiled suspend lambdas extend BaseContinuationImpl, so create builds a fresh instance
        // bound to r and the completion. Any other Function2 gets a wrapper, and the wrapper class
        // depends on whether the completion's context is empty.
        if (block instanceof BaseContinuationImpl) {
            return ((BaseContinuationImpl) block).create(r, continuation);
        }
        CoroutineContext c = continuation.getContext();
        return c == EmptyCoroutineContext.INSTANCE ? new ReceiverSuspendLambda(continuation, continuation, block, r) : new TwoReceiverSuspendLambda(continuation, c, continuation, c, block, r);
    }

    public static final Set<String> descriptorNames(SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "<this>");
        return Platform_commonKt.cachedSerialNames(serialDescriptor);
    }

    public static final <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "$this$intercepted");
        // Only ContinuationImpl carries a cache slot and a context; any other continuation is
        // returned unchanged.
        ContinuationImpl impl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (impl == null) {
            return (Continuation<T>) continuation;
        }
        Continuation<Object> continuation2 = impl.intercepted;
        if (continuation2 != null) {
            return (Continuation<T>) continuation2;
        }
        CoroutineContext coroutineContext = impl._context;
        Intrinsics.checkNotNull(coroutineContext);
        ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) coroutineContext.get(ContinuationInterceptor.Key.INSTANCE);
        Continuation<Object> interceptedContinuation = continuationInterceptor != null ? continuationInterceptor.interceptContinuation(impl) : null;
        // With no interceptor in the context, impl itself is cached, so later calls return the
        // same object without another lookup.
        Continuation<Object> continuation3 = interceptedContinuation != null ? interceptedContinuation : impl;
        impl.intercepted = continuation3;
        return (Continuation<T>) continuation3;
    }
}
