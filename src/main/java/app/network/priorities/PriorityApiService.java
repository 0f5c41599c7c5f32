/*
 * Priority repository that offers four actions, set, remove, accept and reject, each returned as a
 * Deferred<Unit>. Each action wraps its matching continuation in worker.create. That continuation
 * runs a blocking Call class, which builds the path with buildUrl, takes a bearer token from
 * session and executes the request through dispatcher using getApi.
 */
package app.network.priorities;

import app.api.ApiErrorHandler;
import app.api.ApiProvider;
import app.api.BaseRepository;
import app.request.PriorityRequest;
import app.request.PriorityRequestApi;
import app.token.TokenProvider;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import task.Deferred;
import task.Launcher;

public final class PriorityApiService extends BaseRepository implements PriorityRequestApi {

    public final TokenProvider session;
    public final ApiErrorHandler dispatcher;
    public final Launcher worker;

    public PriorityApiService(ApiProvider apiProvider, TokenProvider session, ApiErrorHandler dispatcher, Launcher worker) {
        super(apiProvider);

        Intrinsics.checkNotNullParameter(worker, "worker");

        this.session = session;
        this.dispatcher = dispatcher;
        this.worker = worker;
    }

    /**
     * For contextId "c1", driver "d" and no subdriver the path is
     * "/v1/priorities/contexts/c1/v2/drivers/d"; with subdriver "s" it ends in "/drivers/d/s". Set
     * and remove use this path as is, while accept and reject append a suffix.
     */
    public static final String buildUrl(PriorityApiService priorityAPIService, PriorityRequest priority) {

        StringBuilder urlBuilder = new StringBuilder()
                .append("/v1/priorities/contexts/")
                .append(priority.contextId)
                .append("/v2/drivers/")
                .append(priority.legacyDriver);

        String subdriver = priority.legacySubdriver;

        // A null subdriver adds nothing, so the path never ends in "/" or "/null".
        String subPath = subdriver != null ? Intrinsics.stringPlus("/", subdriver) : "";

        StringBuilder urlBuilder2 = urlBuilder.append(subPath);

        return urlBuilder2.toString();

    }

    @Override
    public Deferred<Unit> removePriority(PriorityRequest priority) {
        // The continuation starts with a null completion; worker.create receives it and returns
        // the Deferred.
        return worker.create(new RemoveContinuation(this, priority, null));
    }

    @Override
    public Deferred<Unit> setPriority(PriorityRequest priority) {
        return worker.create(new SetContinuation(this, priority, null));
    }

    @Override
    public Deferred<Unit> acceptPriority(PriorityRequest priority) {
        return worker.create(new AcceptContinuation(this, priority, null));
    }

    @Override
    public Deferred<Unit> rejectPriority(PriorityRequest priority) {
        return worker.create(new RejectContinuation(this, priority, null));
    }

}
