/*
 * Coroutine body that AvailableFiltersDispatcher.get() hands to its Launcher. invoke builds a
 * fresh instance for the given continuation and runs invokeSuspend immediately. That rethrows a
 * failed resume result, then calls repository.get() synchronously and returns the response as the
 * coroutine's result. There is no suspension point.
 */
package filters;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.data.filters.AvailableFiltersRepositoryWorkerDispatcher$get$1", f = "AvailableFiltersRepositoryWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class GetAvailableFiltersContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final AvailableFiltersDispatcher dispatcher;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return this.dispatcher.repository.get();
    }

    public GetAvailableFiltersContinuation(AvailableFiltersDispatcher availableFiltersDispatcher, Continuation<? super GetAvailableFiltersContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.dispatcher = availableFiltersDispatcher;
    }

    @Override
    public Object invoke(Object obj) {
        // Unit is passed as a successful resume value, so throwOnFailure lets it through.
        return new GetAvailableFiltersContinuation(this.dispatcher, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }
}
