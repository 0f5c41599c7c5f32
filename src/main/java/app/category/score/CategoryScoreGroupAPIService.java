/*
 * Loads the engagement scores of every group in a context and returns them as a
 * CategoryScoreGroup. categoryScores checks the id, wraps the load in a loader given to
 * worker.create and returns its Deferred. The loader runs CategoryScoreGroupFetchCall through
 * requestExecutor.executeForDocument and maps each returned resource on its own. Nothing is split
 * or filtered here, so the group holds one score per resource, in response order.
 */
package app.category.score;

import app.api.ApiErrorHandler;
import app.api.ApiProvider;
import app.api.BaseRepository;
import app.api.JsonApiResult;
import app.engagement.drivers.CategoryScore;
import app.engagement.drivers.CategoryScoreGroup;
import app.engagement.drivers.CategoryScoreGroupDriver;
import app.token.TokenProvider;
import com.jalvevel.network.score.CategoryScoreResource;
import com.jalvevel.network.score.CategoryScoreResourceMapper;
import task.Deferred;
import task.Launcher;
import task.TranslatedException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryScoreGroupAPIService
extends BaseRepository
implements CategoryScoreGroupDriver {
    /**
     * Read only by CategoryScoreGroupFetchCall, to get the bearer token.
     */
    public final TokenProvider session;

    public final ApiErrorHandler requestExecutor;

    public final Launcher worker;

    public CategoryScoreGroupAPIService(ApiProvider client, TokenProvider session, ApiErrorHandler requestExecutor, Launcher worker) {
        super(client);
        this.session = session;
        this.requestExecutor = requestExecutor;
        this.worker = worker;
    }

    /**
     * Each call returns a new Deferred whose loader captures contextId and this service.
     */
    @Override
    public Deferred<CategoryScoreGroup> categoryScores(String contextId) {
        // Fails fast on a null id, before any loader is built.
        Intrinsics.checkNotNullParameter(contextId, "contextId");
        @DebugMetadata(c = "com.jalvevel.network.score.CategoryScoreGroupAPIService$categoryScores$1", f = "CategoryScoreGroupAPIService.kt", l = {}, m = "invokeSuspend")
        final class CategoryScoreGroupLoader extends SuspendLambda implements Function1<Object, Object> {
            CategoryScoreGroupLoader(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                try {
                    ResultKt.throwOnFailure(result);
                    JsonApiResult response = requestExecutor.executeForDocument(new CategoryScoreGroupFetchCall(
                            CategoryScoreGroupAPIService.this,
                            contextId
                    ));
                    // Throws if executeForDocument returned null, before data is read.
                    Intrinsics.checkNotNullParameter(
                            response,
                            "<this>"
                    );
                    List categoryScores = (List) response.safeData;
                    // An empty response ends with TranslatedException instead of an empty group.
                    if (categoryScores.isEmpty()) {
                        throw new TranslatedException();
                    }

                    // The capacity equals the response size, because collectionSizeOrDefault
                    // returns the size of any collection.
                    ArrayList<CategoryScore> scores = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categoryScores, 10));
                    Iterator iterator = categoryScores.iterator();
                    while (iterator.hasNext()) {
                        // Each resource is mapped with an empty list, so no score gets the other
                        // resources as companions. Three resources yield three scores.
                        scores.add(CategoryScoreResourceMapper.toCategoryScore((CategoryScoreResource) iterator.next(), (List) CollectionsKt.emptyList()));
                    }
                    return new CategoryScoreGroup(scores);
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public Object invoke(Object completion) {
                // Builds a new loader for the given continuation and runs it at once with Unit.
                return new CategoryScoreGroupLoader((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            // Rethrows checked exceptions without wrapping them
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The erased cast lets the original throwable propagate with its own type.
                throw (T) thrown;
            }
        }
        // The Deferred from worker.create is the only result callers receive.
        return worker.create(new CategoryScoreGroupLoader(null));
    }

}
