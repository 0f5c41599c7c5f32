/*
 * Blocking body of the set request. It waits for a bearer token from session, calls postToUrl on
 * the priority's bare path, the same path remove deletes, and returns the Retrofit response for
 * SetContinuation's dispatcher. Any throwable, checked or not, is rethrown as it is.
 */
package app.network.priorities;

import app.request.PriorityRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Response;

import task.Deferred;

public final class SetCall extends Lambda implements Function0 {

    public final PriorityApiService service;
    public final PriorityRequest priority;

    public SetCall(PriorityApiService service, PriorityRequest priority) {
        super(0);
        this.service = service;
        this.priority = priority;
    }

    @Override
    public Object invoke() {
        try {
            PriorityApiService service = this.service;
            PriorityRequest priority = this.priority;

            String buildUrl = PriorityApiService.buildUrl(service, priority);

            Deferred dataSource = service.session.bearerToken();

            // dataDefaults holds the bearer token; the await blocks this thread until the token
            // Deferred yields it.
            String dataDefaults = (String) Deferred.DefaultImpls.awaitWithDefaults(dataSource, null, 1, null);

            // execute() performs the HTTP call synchronously on the current thread.
            Response<Unit> response = service.getApi().postToUrl(buildUrl, dataDefaults).execute();

            Intrinsics.checkNotNullExpressionValue(response, "remoteAPI.set(\n         \u2026)\n            ).execute()");

            return response;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the blocking call without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast is unchecked, so the original throwable escapes unwrapped; the method
        // never returns, and its return type only lets callers write throw.
        throw (T) thrown;
    }
}
