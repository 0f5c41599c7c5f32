/*
 * Coroutine body that empties the resources repository's cache and returns Unit.
 * ImproveResourcesRepository.resetState hands it to the launcher, and the next course or tutorial
 * fetch then misses the cache and calls the API.
 */
package improve2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.data.improve.ImproveResourcesRepository$resetState$1", f = "ImproveResourcesRepository.kt", l = {}, m = "invokeSuspend")
public final class ResetResourcesCoroutine extends SuspendLambda implements Function1<Object, Object> {
    // The repository whose cache is cleared; invoke carries it over into each new instance.
    public final ImproveResourcesRepository repository;
    public ResetResourcesCoroutine(ImproveResourcesRepository repository, Continuation<? super ResetResourcesCoroutine> completion) {
        super(1, (Continuation) completion);
        this.repository = repository;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure result before touching the cache.
        ResultKt.throwOnFailure(result);
        repository.cache.clear();
        return Unit.INSTANCE;
    }
    @Override
    public Object invoke(Object p1) {
        // Builds a fresh instance around the supplied continuation, keeping the same repository,
        // and runs the body once with Unit.
        return new ResetResourcesCoroutine(repository, (Continuation) p1).invokeSuspend(Unit.INSTANCE);
    }
}
