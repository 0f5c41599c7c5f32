/*
 * A zero-argument function that makes the improve resources HTTP call for one context
 * synchronously and returns the Response. Fixed parameters ask for the first page of up to 400
 * items from a fixed provider, with the tutorial, course and course lessons included and a
 * JSON:API fields parameter added. The FetchType and the driver add optional filters. The bearer
 * token is awaited from the service's TokenProvider before the call, and any exception passes out
 * unchanged through rethrow.
 */
package app.resources;

import com.jalvevel.network.JsonAPIFieldsQueryParameter;

import improve2.FetchType;
import improve2.ImproveResourcesFetchRequest;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Response;

import task.Deferred;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImproveResourcesRequest extends Lambda implements Function0 {
    public final ImproveResourcesFetchRequest request;
    public final ImproveResourcesAPIService service;

    public ImproveResourcesRequest(ImproveResourcesFetchRequest request, ImproveResourcesAPIService service) {
        super(0);
        this.request = request;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        try {
            ImproveResourcesFetchRequest fetchRequest = request;
            Intrinsics.checkNotNullParameter(fetchRequest, "request");

            ArrayList queryParams = new ArrayList();
            // Only page 1 is requested, with per_page 400, so this call never asks for items
            // beyond the first 400.
            queryParams.add(new Pair("page", "1"));
            queryParams.add(new Pair("per_page", "400"));
            queryParams.add(new Pair("filter[provider]", "jalvevel"));
            queryParams.add(new Pair("include", "tutorial,course,course.lessons"));
            queryParams.add(JsonAPIFieldsQueryParameter.INSTANCE.getImproveResourcesFields());

            FetchType type = fetchRequest.type;
            String contentType = null;

            String resourceType = null;

            if (type != null) {
                // The choice depends on the declaration position of FetchType: ordinal 0 asks for
                // video tutorials, 1 for article tutorials and 2 for courses. A null type or any
                // other ordinal adds neither filter, and reordering the enum changes which filters
                // are sent.
                switch (type.ordinal()) {
                    case 0:
                        contentType = "tutorial";
                        resourceType = "video";
                        break;
                    case 1:
                        contentType = "tutorial";
                        resourceType = "article";
                        break;
                    case 2:
                        contentType = "course";
                        // No resource type filter for courses
                        break;
                }
            }

            if (contentType != null) {
                queryParams.add(new Pair("filter[contentType]", contentType));
            }

            // For ordinal 1 this sends both filter[contentType]=tutorial and
            // filter[tutorial.resourceType]=article. For ordinal 2 only the content type filter is
            // sent.
            if (resourceType != null) {
                queryParams.add(new Pair("filter[tutorial.resourceType]", resourceType));
            }

            String driver = fetchRequest.driver;

            if (driver != null) {
                queryParams.add(new Pair("filter[driver]", driver));
            }

            Map map = MapsKt.toMap(queryParams);

            // Blocks the calling thread until the token Deferred completes. This runs inside the
            // service's worker task.
            String token = (String) Deferred.DefaultImpls.awaitWithDefaults(service.client.bearerToken(), null, 1, null);
            Response responseRXCall = service.getApi().getImproveContext(request.contextId, map, token).execute();

            Intrinsics.checkNotNullExpressionValue(responseRXCall, "jalvevelAPI.fetchImproveRe\u2026)\n            ).execute()");
            return responseRXCall;
        } catch (Throwable throwable) {
            // Everything is caught only so it can be rethrown through rethrow without being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    // Lets checked exceptions from execute() pass through invoke() undeclared
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
