/*
 * Blocking body of the remove request. It sends deleteAtUrl to the priority's bare path, with no
 * suffix and the same path set uses, after waiting for a bearer token from session. It returns the
 * Retrofit response for RemoveContinuation's dispatcher, and any throwable escapes unchanged.
 */
package app.network.priorities;

import app.request.PriorityRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Response;

import task.Deferred;

public final class RemoveCall extends Lambda implements Function0 {

    public final PriorityApiService service;
    public final PriorityRequest priority;

    public RemoveCall(PriorityApiService service, PriorityRequest priority) {
        super(0);
        this.service = service;
        this.priority = priority;
    }

    @Override
    public Object invoke() {
        try {
            PriorityApiService service = this.service;
            PriorityRequest priority = this.priority;

            String url = PriorityApiService.buildUrl(service, priority);

            Deferred<String> deferred = service.session.bearerToken();
            // Blocks this thread until the token Deferred yields a value.
            String token = (String) Deferred.DefaultImpls.awaitWithDefaults(deferred, null, 1, null);
            // execute() performs the HTTP call synchronously on the current thread.
            Response<Unit> response = service.getApi().deleteAtUrl(url, token).execute();
            Intrinsics.checkNotNullExpressionValue(response, "remoteAPI.remove(\n      \u2026)\n            ).execute()");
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
