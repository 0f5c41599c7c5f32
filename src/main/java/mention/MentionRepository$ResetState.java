/*
 * Suspend lambda run by MentionRepository.resetState. It empties the repository's mention cache
 * and returns Unit, so later fetchMentionables calls miss and go to the API until entries are
 * stored again.
 */
package mention;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/* compiled from: MentionRepository.kt */
@DebugMetadata(c = "com.example.data.conversation.mention.MentionRepository$resetState$1", f = "MentionRepository.kt", l = {}, m = "invokeSuspend")
public final class MentionRepository$ResetState extends SuspendLambda implements Function1<Object, Object> {
    public final MentionRepository repository;

    public MentionRepository$ResetState(MentionRepository repository, Continuation<? super MentionRepository$ResetState> continuation) {
        super(1, (Continuation) continuation);
        this.repository = repository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.repository.cache.clear();
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        // invoke makes a fresh instance around the same repository for each run and starts its
        // body with Unit, which throwOnFailure accepts.
        return new MentionRepository$ResetState(this.repository, (Continuation) p1).invokeSuspend(Unit.INSTANCE);
    }
}
