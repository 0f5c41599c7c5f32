/*
 * Builds and runs the HTTP request behind a single category score. It forms the path from the
 * request's context and category ids, collects the query options into a map, takes the bearer
 * token from the owning service's session and runs the Retrofit call synchronously. The Response
 * goes back unparsed; the executor that invokes this function interprets it.
 */
package app.category.score;

import app.api.ApiService;
import app.engagement.drivers.CategoryScoreRequest;
import com.github.jasminb.jsonapi.JSONAPIDocument;
import com.jalvevel.network.JsonAPIFieldsQueryParameter;
import com.jalvevel.network.score.CategoryScoreResource;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Response;
import task.Deferred;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Performs the request for one category score and returns the raw Retrofit response to
 * ApiErrorHandler.executeForDocument.
 */
public final class CategoryScoreFetchCall extends Lambda implements Function0 {
    /**
     * Supplies both the API, through getApi, and the session that provides the token.
     */
    public final CategoryScoreAPIService service;
    public final CategoryScoreRequest request;

    public CategoryScoreFetchCall(CategoryScoreAPIService service, CategoryScoreRequest request) {
        super(0);
        this.service = service;
        this.request = request;
    }

    /**
     * Called by ApiErrorHandler.executeForDocument. Any failure, checked or not, propagates
     * unwrapped to that caller.
     */
    @Override
    public final Object invoke() {
        try {
            ApiService jalvevelAPI = service.getApi();
            CategoryScoreAPIService api = this.service;
            String contextId = request.contextId;
            String categoryId = request.categoryId;
            // Example: contextId c1 and categoryId k7 give /v1/scores/contexts/c1/category/k7.
            String url = "/v1/scores/contexts/" + contextId + "/category/" + categoryId;
            ArrayList queryParams = new ArrayList<>();
            queryParams.add(new Pair<>("changes", "true"));
            queryParams.add(new Pair<>("participation", "true"));
            JsonAPIFieldsQueryParameter parameter = JsonAPIFieldsQueryParameter.INSTANCE;
            // The field getters' values join the list as further entries, and toMap below treats
            // every entry as a Pair.
            queryParams.add(parameter.getCategoryScoreFields());
            queryParams.add(parameter.getCategoryFields());
            queryParams.add(parameter.getEmployeeFields());
            queryParams.add(parameter.getStoryFields());
            // The whole include value is one comma-separated string sent under a single key.
            queryParams.add(new Pair<>("include", "story,story.tutorials,category,category.parentCategory,setByEmployee,priority,priority"));
            queryParams.add(new Pair<>("includeSubcategories", "true"));
            Deferred<String> accessToken = api.session.bearerToken();
            // Every invoke asks the session for a new bearerToken Deferred and reads the string
            // from it with its default await arguments.
            String bearerToken = ((String) Deferred.DefaultImpls.awaitWithDefaults(accessToken, null, 1, null));
            // toMap keeps the last value when two entries share a key. execute() runs the call
            // synchronously on the current thread and throws IOException on network failure.
            Response<JSONAPIDocument<List<CategoryScoreResource>>> data = jalvevelAPI.getCategoryScoresAtUrl(url, MapsKt.toMap(queryParams), bearerToken).execute();
            Intrinsics.checkNotNullExpressionValue(data, "jalvevelAPI.fetchCategoryS\u2026)\n            ).execute()");
            return data;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
