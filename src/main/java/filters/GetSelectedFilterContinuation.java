/*
 * Coroutine body for SelectedFilterDispatcher.getResults(). invoke binds a fresh instance to the
 * continuation and runs invokeSuspend immediately, which rethrows a failed resume value. It then
 * reads the controller's current selection as a response without changing it. It never suspends,
 * and its return value completes the Deferred.
 */
package filters;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.data.filters.SelectedFilterRepositoryWorkerDispatcher$getSelectedFilter$1", f = "SelectedFilterRepositoryWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class GetSelectedFilterContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final SelectedFilterDispatcher dispatcher;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Read-only path: unlike the set and reset bodies, this one posts nothing to observers.
        return this.dispatcher.controller.getSelectedFilter();
    }

    public GetSelectedFilterContinuation(SelectedFilterDispatcher selectedFilterDispatcher, Continuation<? super GetSelectedFilterContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.dispatcher = selectedFilterDispatcher;
    }

    @Override
    public Object invoke(Object obj) {
        return new GetSelectedFilterContinuation(this.dispatcher, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }
}
