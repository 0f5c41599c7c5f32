/*
 * Coroutine body for SelectedFilterDispatcher.clearSelection(). After throwOnFailure accepts the
 * resume value, it calls controller.resetFilter() and returns its response. SelectedFilterStore
 * implements that by restoring initialSelectedFilter, which can differ from the empty filter that
 * resetState installs.
 */
package filters;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.data.filters.SelectedFilterRepositoryWorkerDispatcher$resetFilter$1", f = "SelectedFilterRepositoryWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class ResetFilterContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final SelectedFilterDispatcher dispatcher;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The response is returned so the caller's Deferred carries the restored selection.
        return this.dispatcher.controller.resetFilter();
    }

    public ResetFilterContinuation(SelectedFilterDispatcher selectedFilterDispatcher, Continuation<? super ResetFilterContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.dispatcher = selectedFilterDispatcher;
    }

    @Override
    public Object invoke(Object obj) {
        return new ResetFilterContinuation(this.dispatcher, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }
}
