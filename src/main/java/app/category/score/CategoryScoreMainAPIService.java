/*
 * Builds the engagement overview of a context from its main engagement score. engagementOverview
 * wraps the load in a loader given to worker.create and returns its Deferred. The loader runs
 * CategoryScoreMainFetchCall through requestExecutor.executeForDocument and splits the resources
 * into those with and without a parent category. From the first parentless resource it takes the
 * id, scores, changes and participation, and the subcategory resources are passed in only when it
 * has scores.
 */
package app.category.score;

import app.api.ApiErrorHandler;
import app.api.ApiProvider;
import app.api.BaseRepository;
import app.api.JsonApiResult;
import categoryscore.CategoryScoreMapper;
import app.engagement.overview.EngagementOverview;
import app.engagement.overview.EngagementOverviewDriver;
import app.engagement.overview.PreviousPeriod;
import app.token.TokenProvider;
import com.jalvevel.data.overview.CategoryScoreParticipationData;
import com.jalvevel.data.overview.CategoryScoresData;
import com.jalvevel.network.categories.CategoryResource;
import com.jalvevel.network.engagement.CategoryScoreChanges;
import com.jalvevel.network.score.CategoryScoreResource;
import com.jalvevel.network.score.CategoryScoreResourceMapper;
import com.jalvevel.network.score.CategoryScores;
import kotlin.collections.CollectionsKt;
import task.Deferred;
import task.Launcher;
import task.TranslatedException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryScoreMainAPIService
extends BaseRepository
implements EngagementOverviewDriver {
    /**
     * Read only by CategoryScoreMainFetchCall, to get the bearer token.
     */
    public final TokenProvider session;

    public final ApiErrorHandler requestExecutor;

    public final Launcher worker;

    public CategoryScoreMainAPIService(ApiProvider client, TokenProvider session, ApiErrorHandler requestExecutor, Launcher worker) {
        super(client);
        this.session = session;
        this.requestExecutor = requestExecutor;
        this.worker = worker;
    }

    @Override
    public Deferred<EngagementOverview> engagementOverview(String contextId) {
        // Fails fast on a null id, before the loader is created.
        Intrinsics.checkNotNullParameter(contextId, "contextId");
        @DebugMetadata(c = "com.jalvevel.network.score.CategoryScoreMainAPIService$engagementOverview$1", f = "CategoryScoreMainAPIService.kt", l = {}, m = "invokeSuspend")
        final class CategoryScoreMainLoader extends SuspendLambda implements Function1<Object, Object> {
            CategoryScoreMainLoader(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                try {
                    ResultKt.throwOnFailure(result);
                    JsonApiResult response = requestExecutor.executeForDocument(new CategoryScoreMainFetchCall(
                            CategoryScoreMainAPIService.this,
                            contextId
                    ));
                    List categoryScores = (List) response.safeData;
                    // An empty response ends with TranslatedException before any split.
                    if (categoryScores.isEmpty()) {
                        throw new TranslatedException();
                    }

                    // Main categories have no parent category; the rest are their subcategories
                    ArrayList mainScores = new ArrayList<>();
                    ArrayList subcategoryScores = new ArrayList<>();
                    Iterator iterator = categoryScores.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        CategoryResource category = ((CategoryScoreResource) item).getCategory();
                        // A resource with no category counts as main, like one without a parent.
                        // Example: A with no parent, and B and C whose parent is A, give main [A]
                        // and subcategories [B, C].
                        Object parentCategory = category != null ? category.getParentCategory() : null;
                        if (parentCategory == null) {
                            mainScores.add(item);
                            continue;
                        }
                        subcategoryScores.add(item);
                    }

                    // Only main scores go to CollectionsKt.y. The subcategory list goes to the scores mapper
                    // instead.
                    CategoryScoreResource resource = (CategoryScoreResource) CollectionsKt.first(mainScores);
                    String id = resource.getId();
                    // A null id throws here instead of reaching EngagementOverview.
                    Intrinsics.checkNotNull(id);
                    CategoryScores scores = resource.getScores();
                    // Without scores, the overview gets null data and the subcategory resources
                    // are not used at all.
                    CategoryScoresData data = scores == null ? null : CategoryScoreResourceMapper.toScoresData(scores, subcategoryScores);
                    CategoryScoreChanges changes = resource.getChanges();
                    // No changes means a null previous period.
                    PreviousPeriod previousPeriod = changes != null ? CategoryScoreMapper.toSummary(changes) : null;
                    CategoryScoreParticipationData participation = resource.getParticipation();
                    // Participation is passed through as the resource holds it, null included.
                    return new EngagementOverview(id, data, previousPeriod, participation);
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public Object invoke(Object completion) {
                // Builds a new loader for the given continuation and runs it at once with Unit.
                return new CategoryScoreMainLoader((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            // Rethrows checked exceptions without wrapping them
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The erased cast lets the original throwable propagate with its own type.
                throw (T) thrown;
            }
        }
        // The loader starts without a continuation, and worker.create supplies the returned
        // Deferred.
        return worker.create(new CategoryScoreMainLoader(null));
    }

}
