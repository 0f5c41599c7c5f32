/*
 * Performs one blocking request for the employees who can be mentioned in a comment conversation,
 * returning the raw Retrofit response for MentionRemoteApi to pass through its error handler. The
 * URL path is built from the comment id and, when one is given, a context id. The query always
 * asks for employee fields and a limit of ten, and it adds a search term only when one is
 * supplied.
 */
package app.conversation6;

import app.api.ApiService;

import com.jalvevel.network.JsonAPIFieldsQueryParameter;
import com.jalvevel.network.session.EmployeeResource;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Response;

import task.Deferred;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FetchMentionableCall extends Lambda implements Function0 {
    public final /* synthetic */ String $commentId;
    public final /* synthetic */ String $contextId;
    public final /* synthetic */ String $query;
    public final /* synthetic */ MentionRemoteApi this$0;

    public FetchMentionableCall(MentionRemoteApi mentionRemoteApi, String commentId, String contextId, String query) {
        super(0);
        this.this$0 = mentionRemoteApi;
        this.$commentId = commentId;
        this.$contextId = contextId;
        this.$query = query;
    }

    @Override
    public Object invoke() {
        try {
            String contextPath;
            ApiService api = this.this$0.getApi();
            String commentId = this.$commentId;
            String contextId = this.$contextId;
            // Example: comment id "42" with no context gives
            // /v1/conversations/comments/42/mentionable, and context "7" appends /contexts/7.
            StringBuilder urlBuilder = new StringBuilder().append("/v1/conversations/comments/").append(commentId).append("/mentionable");
            if (contextId != null) {
                contextPath = Intrinsics.stringPlus("/contexts/", contextId);
            } else {
                contextPath = "";
            }
            urlBuilder.append(contextPath);
            String url = urlBuilder.toString();
            String query = this.$query;
            Pair[] pairArr = new Pair[2];
            pairArr[0] = JsonAPIFieldsQueryParameter.INSTANCE.getEmployeeFields();
            pairArr[1] = new Pair("limit", "10");
            Intrinsics.checkNotNullParameter(pairArr, "pairs");
            // mapCapacity(2) sizes the map for the two fixed pairs; adding q may make it grow.
            LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(2));
            MapsKt.putAll(linkedHashMap, pairArr);
            // A null query leaves out q entirely, while an empty string is still sent as q.
            if (query != null) {
                linkedHashMap.put("q", query);
            }
            // The token is fetched from the session for this request alone.
            Response<com.github.jasminb.jsonapi.JSONAPIDocument<List<EmployeeResource>>> response = api.getEmployeesAtUrl(url, linkedHashMap, (String) Deferred.DefaultImpls.awaitWithDefaults(this.this$0.session.bearerToken(), null, 1, null)).execute();
            Intrinsics.checkNotNullExpressionValue(response, "jalvevelAPI.fetchMentionab…              ).execute()");
            return response;
        } catch (Throwable thrown) {
            // Failures, including checked exceptions from execute, propagate out of invoke
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the request call without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
