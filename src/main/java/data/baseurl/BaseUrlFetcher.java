/*
 * Suspend lambda that fetches the base lookup string. invokeSuspend awaits
 * baseUrlService.getBaseUrl() on the owning BaseURLRepository and returns the result, rethrowing
 * any failure unchanged. invoke creates a new fetcher bound to the same repository and the passed
 * continuation, then runs it with Unit.
 */
package data.baseurl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import task.Deferred;

@DebugMetadata(c = "com.jalvevel.data.baseURL.BaseURLRepository$api$1", f = "BaseURLRepository.kt", l = {}, m = "invokeSuspend")
public final class BaseUrlFetcher extends SuspendLambda implements Function1<Object, Object> {
    // The repository whose baseUrlService is read on every run; it is set once in the constructor.
    public final BaseURLRepository this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            return Deferred.DefaultImpls.awaitWithDefaults(this.this$0.baseUrlService.getBaseUrl(), null, 1, null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object invoke(Object obj) {
        return new BaseUrlFetcher(this.this$0, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    public BaseUrlFetcher(BaseURLRepository repository, Continuation<? super BaseUrlFetcher> continuation) {
        // Arity 1 matches Function1, which takes only the continuation.
        super(1, (Continuation) continuation);
        this.this$0 = repository;
    }

    // Rethrows checked exceptions unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
