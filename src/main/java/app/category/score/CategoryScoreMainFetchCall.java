/*
 * Builds and runs the request for a context's main engagement scores. It forms the path from
 * contextId, sends the same query options as the other score fetches, reads the bearer token from
 * the owning service's session and runs the Retrofit call synchronously. The raw Response goes
 * back to the executor that invokes this function.
 */
package app.category.score;

import app.api.ApiService;
import com.github.jasminb.jsonapi.JSONAPIDocument;
import com.jalvevel.network.JsonAPIFieldsQueryParameter;
import com.jalvevel.network.score.CategoryScoreResource;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Response;
import task.Deferred;

import java.util.ArrayList;
import java.util.List;

/**
 * Performs the request for the main engagement scores of a context and returns the raw Retrofit
 * response to ApiErrorHandler.executeForDocument.
 */
public final class CategoryScoreMainFetchCall extends Lambda implements Function0 {

    /**
     * Provides the API through getApi and the session that supplies the token.
     */
    public final CategoryScoreMainAPIService service;
    public final String contextId;

    public CategoryScoreMainFetchCall(CategoryScoreMainAPIService service, String contextId) {
        super(0);
        this.service = service;
        this.contextId = contextId;
    }

    /**
     * Any failure propagates unwrapped to ApiErrorHandler.executeForDocument.
     */
    @Override
    public final Object invoke() {
        try {
            ApiService jalvevelAPI = service.getApi();
            String type = "/main/engagement";
            String contextId = this.contextId;
            // Example: contextId c1 gives /v1/scores/contexts/c1/main/engagement.
            String url = "/v1/scores/contexts/" + contextId + type;
            ArrayList queryParams = new ArrayList<>();
            queryParams.add(new Pair<>("changes", "true"));
            queryParams.add(new Pair<>("participation", "true"));
            JsonAPIFieldsQueryParameter parameter = JsonAPIFieldsQueryParameter.INSTANCE;
            // The field getters' values join the literal pairs, and toMap below treats every entry
            // as a Pair.
            queryParams.add(parameter.getCategoryScoreFields());
            queryParams.add(parameter.getCategoryFields());
            queryParams.add(parameter.getEmployeeFields());
            queryParams.add(parameter.getStoryFields());
            queryParams.add(new Pair<>("include", "story,story.tutorials,category,category.parentCategory,setByEmployee,priority,priority"));
            queryParams.add(new Pair<>("includeSubcategories", "true"));
            Deferred<String> accessToken = service.session.bearerToken();
            int i = 1;
            // A new token Deferred is requested on every invoke and read with its default await
            // arguments.
            String bearerToken = (String) Deferred.DefaultImpls.awaitWithDefaults(accessToken, null, i, null);
            // toMap keeps the last value for a repeated key. execute() blocks the current thread
            // and throws IOException on network failure.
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
