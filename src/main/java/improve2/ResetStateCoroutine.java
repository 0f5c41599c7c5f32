/*
 * Coroutine body that clears the state repository's whole cache and returns Unit. The stored
 * enabled flag is removed with the rest, so isEnabled reads true again afterwards.
 */
package improve2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.data.improve.ImproveStateRepository$resetState$1", f = "ImproveStateRepository.kt", l = {}, m = "invokeSuspend")
public final class ResetStateCoroutine extends SuspendLambda implements Function1<Object, Object> {
    // The repository whose cache is cleared; invoke carries it over into each new instance.
    public final ImproveStateRepository repository;
    public ResetStateCoroutine(ImproveStateRepository repository, Continuation<? super ResetStateCoroutine> completion) {
        super(1, (Continuation) completion);
        this.repository = repository;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure result before anything is cleared.
        ResultKt.throwOnFailure(result);
        repository.cache.clear();
        return Unit.INSTANCE;
    }
    @Override
    public Object invoke(Object p1) {
        // Builds a fresh instance around the supplied continuation, keeping the same repository,
        // and runs the body once with Unit.
        return new ResetStateCoroutine(repository, (Continuation) p1).invokeSuspend(Unit.INSTANCE);
    }
}
