/*
 * Keeps a single enabled flag as a string in a page cache under "expanded_key". setEnabled writes
 * it, isEnabled reads it and resetState clears the whole cache, and each works by passing a
 * coroutine to the launcher. Writes and resets go through execute and return nothing, while the
 * read is created as a Deferred. A missing value reads as true, so after a reset the flag reports
 * enabled.
 */
package improve2;

import cache.PageCache;
import improve3.ImproveSettings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import task.Deferred;
import task.Launcher;

public final class ImproveStateRepository implements ImproveSettings {

    public final PageCache<String, String> cache;

    public final Launcher worker;

    public ImproveStateRepository(Launcher worker, PageCache<String, String> cache) {
        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(cache, "cache");
        this.worker = worker;
        this.cache = cache;
    }

    @Override
    public void setEnabled(boolean enabled) {
        worker.execute(new SetExpandedCoroutine(this, enabled, null));
    }

    @Override
    public Deferred<Boolean> isEnabled() {
        // IsExpandedCoroutine is an inner class, so it reads this repository's cache directly
        // instead of holding a repository field as the set and reset coroutines do.
        return worker.create(new IsExpandedCoroutine(null));
    }

    @Override
    public void resetState() {
        worker.execute(new ResetStateCoroutine(this, null));
    }

    @DebugMetadata(c = "com.jalvevel.data.improve.ImproveStateRepository$isExpanded$1", f = "ImproveStateRepository.kt", l = {}, m = "invokeSuspend")
    public final class IsExpandedCoroutine extends SuspendLambda implements Function1<Object, Object> {
        public IsExpandedCoroutine(Continuation<? super IsExpandedCoroutine> completion) {
            super(1, (Continuation) completion);
        }
        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            var valueCache = cache.get("expanded_key");
            // An absent value defaults to true; other stored text is read with
            // Boolean.parseBoolean, so only "true" in any letter case gives true and, for example,
            // "yes" gives false.
            return valueCache == null ? true : Boolean.parseBoolean(valueCache);
        }
        @Override
        public Object invoke(Object p1) {
            // Runs a fresh instance bound to the given continuation with Unit as its initial
            // result.
            return new IsExpandedCoroutine((Continuation) p1).invokeSuspend(Unit.INSTANCE);
        }
    }
}
