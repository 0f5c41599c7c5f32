/*
 * Coroutine body that CategoriesDispatcher.resetState() launches with worker.execute. invoke
 * builds a new instance for the continuation and runs invokeSuspend at once. After throwOnFailure,
 * it clears the repository's state, which for CategoriesRepositoryImpl empties the whole
 * PageCache. It ends with Unit.
 */
package filters;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.data.filters.CategoriesRepositoryWorkerDispatcher$resetState$1", f = "CategoriesRepositoryWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class ResetCategoriesContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final CategoriesDispatcher dispatcher;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.dispatcher.repository.resetState();
        return Unit.INSTANCE;
    }

    public ResetCategoriesContinuation(CategoriesDispatcher categoriesDispatcher, Continuation<? super ResetCategoriesContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.dispatcher = categoriesDispatcher;
    }

    @Override
    public Object invoke(Object obj) {
        return new ResetCategoriesContinuation(this.dispatcher, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }
}
