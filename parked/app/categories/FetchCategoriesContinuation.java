package app.categories;

import he.Unit;

import kotlin.ResultKt;

import app.context.Continuation;

import ne.DebugMetadata;
import ne.SuspendLambda;

import te.Function1;

@DebugMetadata(c = "com.jalvevel.network.categories.CategoryAPIServiceWorkerDispatcher$fetchEngagementCategories$1", f = "CategoryAPIServiceWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class FetchCategoriesContinuation extends SuspendLambda implements Function1 {
    public final CategoryAPIServiceWorkerDispatcher dispatcher;

    public FetchCategoriesContinuation(CategoryAPIServiceWorkerDispatcher dispatcher, Continuation<? super FetchCategoriesContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, so the fetch runs only on a successful resume.
        ResultKt.throwOnFailure(result);
        return this.dispatcher.categoryService.fetchCategories();
    }

    @Override // te.Function1
    public Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        CategoryAPIServiceWorkerDispatcher outer;
        // a fresh continuation is created, then the body runs directly
        new FetchCategoriesContinuation(outer = this.dispatcher, continuation);
        ResultKt.throwOnFailure(Unit.INSTANCE);
        // Same work as invokeSuspend: the categories come from the dispatcher's service directly.
        return outer.categoryService.fetchCategories();
    }
}
