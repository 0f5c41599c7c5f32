/*
 * Turns a chosen category into a one-argument suspend block. FilterWorkerDispatcher creates it
 * with a null continuation and passes it to its Launcher. When invoked with a completion, the
 * block makes a fresh copy that runs invokeSuspend, which sends the captured category to the
 * presenter's selectCategory and returns that call's result.
 */
package app.filter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.example.manager.domain.filters.FilterInteractorWorkerDispatcher$categorySelected$1", f = "FilterInteractorWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class CategorySelectedAction extends SuspendLambda implements Function1<Object, Object> {

    public final FilterWorkerDispatcher dispatcher;
    public final Category category;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value it resumed with is a failure; on the invoke path below the value
        // is Unit, so execution continues.
        ResultKt.throwOnFailure(result);
        return dispatcher.interactor.selectCategory(category);
    }

    @Override
    public Object invoke(Object result) {
        Continuation completion = (Continuation) result;
        // Builds a new instance with the same dispatcher and category, bound to the given
        // completion, and runs its body at once with Unit as the start value.
        return new CategorySelectedAction(dispatcher, category, completion).invokeSuspend(Unit.INSTANCE);
    }

    public CategorySelectedAction(FilterWorkerDispatcher dispatcher, Category category, Continuation<? super CategorySelectedAction> continuation) {
        // The arity of 1 matches Function1; the dispatcher passes null here.
        super(1, (Continuation) continuation);
        this.dispatcher = dispatcher;
        this.category = category;
    }
}
