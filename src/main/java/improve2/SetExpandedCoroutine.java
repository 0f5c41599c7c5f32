/*
 * Coroutine body that stores the enabled flag as text under "expanded_key" in the state
 * repository's cache. ImproveStateRepository.setEnabled hands it to the launcher, and
 * IsExpandedCoroutine reads the same key back.
 */
package improve2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.data.improve.ImproveStateRepository$setExpanded$1", f = "ImproveStateRepository.kt", l = {}, m = "invokeSuspend")
public final class SetExpandedCoroutine extends SuspendLambda implements Function1<Object, Object> {
    // The value to store, fixed at construction and copied into each instance that invoke creates.
    public final boolean enabled;
    public final ImproveStateRepository repository;
    public SetExpandedCoroutine(ImproveStateRepository repository, boolean enabled, Continuation<? super SetExpandedCoroutine> completion) {
        super(1, (Continuation) completion);
        this.repository = repository;
        this.enabled = enabled;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // String.valueOf gives exactly "true" or "false", which Boolean.parseBoolean in the read
        // path turns back into the same flag.
        repository.cache.put("expanded_key", String.valueOf(enabled));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p1) {
        // Builds a fresh instance around the supplied continuation, keeping the repository and
        // flag, and runs the body once with Unit.
        return new SetExpandedCoroutine(repository, enabled, (Continuation) p1).invokeSuspend(Unit.INSTANCE);
    }
}
