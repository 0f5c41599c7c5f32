/*
 * Wraps a chosen filter as a one-argument suspend block. The dispatcher builds it with a null
 * continuation. Each invoke runs a copy, bound to the given completion, that passes the captured
 * filter to the presenter's selectFilter and returns that call's result.
 */
package app.filter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.example.manager.domain.filters.FilterInteractorWorkerDispatcher$filterSelected$1", f = "FilterInteractorWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class FilterSelectedAction extends SuspendLambda implements Function1<Object, Object> {

    public final FilterWorkerDispatcher dispatcher;
    public final Filter filter;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure resume value; on the invoke path it is Unit, so selectFilter is
        // reached.
        ResultKt.throwOnFailure(result);
        return dispatcher.interactor.selectFilter(filter);
    }

    @Override
    public Object invoke(Object result) {
        Continuation completion = (Continuation) result;
        // A new instance keeps the same dispatcher and filter but takes the completion. Its body
        // runs at once with Unit.
        return new FilterSelectedAction(dispatcher, filter, completion).invokeSuspend(Unit.INSTANCE);
    }

    public FilterSelectedAction(FilterWorkerDispatcher dispatcher, Filter filter, Continuation<? super FilterSelectedAction> continuation) {
        super(1, (Continuation) continuation);
        this.dispatcher = dispatcher;
        this.filter = filter;
    }
}
