/*
 * Wraps a discard request as a one-argument suspend block that calls the presenter's
 * restoreOriginal and returns its result. FilterWorkerDispatcher creates it with a null
 * continuation, and each invoke runs a copy bound to the supplied completion.
 */
package app.filter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.example.manager.domain.filters.FilterInteractorWorkerDispatcher$discardSelection$1", f = "FilterInteractorWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class DiscardSelectionAction extends SuspendLambda implements Function1<Object, Object> {

    public final FilterWorkerDispatcher dispatcher;

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws the carried exception if the resume value is a failure; invoke always passes
        // Unit, so that path continues.
        ResultKt.throwOnFailure(result);
        return dispatcher.interactor.restoreOriginal();
    }

    @Override
    public Object invoke(Object result) {
        Continuation completion = (Continuation) result;
        // A new instance is tied to the completion instead of reusing this one; its body then runs
        // directly.
        return new DiscardSelectionAction(dispatcher, completion).invokeSuspend(Unit.INSTANCE);
    }

    public DiscardSelectionAction(FilterWorkerDispatcher dispatcher, Continuation<? super DiscardSelectionAction> continuation) {
        super(1, (Continuation) continuation);
        this.dispatcher = dispatcher;
    }
}
