/*
 * Loads the score of one category in a context and turns it into a CategoryScore. categoryScore
 * wraps the work in a loader and hands it to worker.create, then returns the resulting Deferred.
 * When the loader runs, it passes a CategoryScoreFetchCall to requestExecutor.executeForDocument
 * and reads the list of score resources from the result. It picks the resource whose id equals the
 * requested category id and passes every other resource to the mapper next to it. The fetch call
 * reads this service's session and API, so both classes depend on the same injected collaborators.
 */
package app.category.score;

import app.api.ApiErrorHandler;
import app.api.ApiProvider;
import app.api.BaseRepository;
import app.api.JsonApiResult;
import app.engagement.drivers.CategoryScore;
import app.engagement.drivers.CategoryScoreDriver;
import app.engagement.drivers.CategoryScoreRequest;
import app.token.TokenProvider;
import com.jalvevel.network.score.CategoryScoreResource;
import com.jalvevel.network.score.CategoryScoreResourceMapper;
import kotlin.collections.CollectionsKt;
import task.Deferred;
import task.Launcher;
import task.TranslatedException;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryScoreAPIService
        extends BaseRepository
        implements CategoryScoreDriver {
    /**
     * Read by CategoryScoreFetchCall to get the bearer token for each request; this class never
     * reads it itself.
     */
    public final TokenProvider session;

    public final ApiErrorHandler requestExecutor;

    public final Launcher worker;

    /**
     * The client goes to BaseRepository, and the fetch call reaches the API through
     * service.getApi().
     */
    public CategoryScoreAPIService(ApiProvider client, TokenProvider session, ApiErrorHandler requestExecutor, Launcher worker) {
        super(client);
        this.session = session;
        this.requestExecutor = requestExecutor;
        this.worker = worker;
    }

    /**
     * Returns at once with the Deferred from worker.create; the fetch and the mapping happen only
     * when the loader is invoked.
     */
    @Override
    public Deferred<CategoryScore> categoryScore(final CategoryScoreRequest request) {
        // The loader never suspends: invokeSuspend does all the work in one pass and either
        // returns the mapped score or throws.
        @DebugMetadata(c = "com.jalvevel.network.score.CategoryScoreAPIService$categoryScore$1", f = "CategoryScoreAPIService.kt", l = {}, m = "invokeSuspend")
        final class CategoryScoreLoader extends SuspendLambda implements Function1<Object, Object> {
            CategoryScoreLoader(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                try {
                    // Throws if the incoming value is a failed Result; the Unit passed by invoke
                    // goes through untouched.
                    ResultKt.throwOnFailure(result);
                    CategoryScoreAPIService service = CategoryScoreAPIService.this;
                    // executeForDocument receives the fetch call itself, not its response, and the
                    // JsonApiResult it returns supplies safeData below.
                    JsonApiResult response = service.requestExecutor.executeForDocument(new CategoryScoreFetchCall(service, request));
                    String categoryId = request.categoryId;
                    // The cast assumes safeData holds a list of CategoryScoreResource, and each
                    // item is cast again inside the loop.
                    List categoryScores = (List) response.safeData;
                    // An empty list ends the load with TranslatedException before any matching is
                    // tried.
                    if (categoryScores.isEmpty()) {
                        throw new TranslatedException();
                    }
                    // Split the requested category from the rest of the returned scores
                    ArrayList matching = new ArrayList<>();
                    ArrayList others = new ArrayList<>();
                    for (Object item : categoryScores) {
                        // areEqual accepts a null id, and such a resource never matches a non-null
                        // categoryId. Example: ids k1, k7 and k9 with categoryId k7 give matching
                        // [k7] and others [k1, k9], both in response order.
                        if (Intrinsics.areEqual(((CategoryScoreResource) item).getId(), categoryId)) {
                            matching.add(item);
                            continue;
                        }
                        others.add(item);
                    }
                    // Only the matching list goes to CollectionsKt.y. Every non-matching score is handed
                    // over as the second argument.
                    return CategoryScoreResourceMapper.toCategoryScore((CategoryScoreResource) CollectionsKt.first(matching), others);
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public Object invoke(Object completion) {
                // Each call builds a new loader bound to the given continuation and runs it right
                // away with Unit, so separate runs share no loader state.
                return new CategoryScoreLoader((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            // Rethrows checked exceptions without wrapping them
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased at runtime, so the original throwable leaves with its
                // own type. The RuntimeException return type only lets callers write throw
                // sneakyThrow(e).
                throw (T) thrown;
            }
        }
        // The loader starts with no continuation. worker.create takes it, and its Deferred is what
        // categoryScore returns.
        return worker.create(new CategoryScoreLoader(null));
    }
}
