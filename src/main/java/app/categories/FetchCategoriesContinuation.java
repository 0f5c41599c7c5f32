/*
 * Suspend lambda with no suspension points that returns the dispatcher's
 * CategoryService.fetchCategories() result as its value. The launcher either starts it through
 * invoke, passing a Continuation, or resumes it through invokeSuspend. Both paths make the
 * blocking call directly on the thread that runs them.
 */
package app.categories;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.network.categories.CategoryAPIServiceWorkerDispatcher$fetchEngagementCategories$1", f = "CategoryAPIServiceWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class FetchCategoriesContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final CategoryAPIServiceWorkerDispatcher dispatcher;

    public FetchCategoriesContinuation(CategoryAPIServiceWorkerDispatcher dispatcher, Continuation<? super FetchCategoriesContinuation> continuation) {
        // Arity 1: the only parameter is the completion continuation.
        super(1, (Continuation) continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is thrown here, before any fetch is made.
        ResultKt.throwOnFailure(result);
        return this.dispatcher.categoryService.fetchCategories();
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        CategoryAPIServiceWorkerDispatcher outer;
        // a fresh continuation is created, then the body runs directly
        new FetchCategoriesContinuation(outer = this.dispatcher, continuation);
        // Unit is never a failure result, so this check passes and the fetch below always runs.
        ResultKt.throwOnFailure(Unit.INSTANCE);
        return outer.categoryService.fetchCategories();
    }
}
