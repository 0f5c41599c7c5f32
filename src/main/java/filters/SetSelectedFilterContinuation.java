/*
 * Coroutine body for SelectedFilterDispatcher.applyFilter. It captures the request at construction
 * and passes it on when invoke builds a fresh instance for the continuation. invokeSuspend
 * rethrows a failed resume value, then calls controller.setSelectedFilter(request) synchronously.
 * The returned response completes the Deferred, and SelectedFilterStore posts the new filter to
 * observers.
 */
package filters;

import app.filter.SelectedFilterRequest;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.data.filters.SelectedFilterRepositoryWorkerDispatcher$setSelectedFilter$1", f = "SelectedFilterRepositoryWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class SetSelectedFilterContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final SelectedFilterDispatcher dispatcher;
    public final SelectedFilterRequest request;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return this.dispatcher.controller.setSelectedFilter(this.request);
    }

    public SetSelectedFilterContinuation(SelectedFilterDispatcher selectedFilterDispatcher, SelectedFilterRequest selectedFilterRequest, Continuation<? super SetSelectedFilterContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.dispatcher = selectedFilterDispatcher;
        this.request = selectedFilterRequest;
    }

    @Override
    public Object invoke(Object obj) {
        // The captured request must be copied into the new instance, or the run would have nothing
        // to apply.
        return new SetSelectedFilterContinuation(this.dispatcher, this.request, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }
}
