/*
 * Coroutine body for CategoriesDispatcher.get(). invoke binds a new instance to the supplied
 * continuation and runs invokeSuspend at once. After throwOnFailure accepts the resume value, the
 * repository's blocking get() runs, and its category list becomes the Deferred's result without
 * any suspension.
 */
package filters;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.data.filters.CategoriesRepositoryWorkerDispatcher$get$1", f = "CategoriesRepositoryWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class GetCategoriesContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final CategoriesDispatcher dispatcher;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return this.dispatcher.repository.get();
    }

    public GetCategoriesContinuation(CategoriesDispatcher categoriesDispatcher, Continuation<? super GetCategoriesContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.dispatcher = categoriesDispatcher;
    }

    @Override
    public Object invoke(Object obj) {
        // Each invocation gets its own instance, so the stored dispatcher is shared but no per-run
        // state leaks between runs.
        return new GetCategoriesContinuation(this.dispatcher, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }
}
