/*
 * A zero-argument function that makes the company resources HTTP call synchronously when invoked
 * and returns the Response. It builds a query from the JSON:API fields parameter, an active-status
 * filter and an optional driver filter, waits for the bearer token from the service's
 * TokenProvider, then executes the call. Any exception, checked ones included, leaves invoke
 * unchanged.
 */
package app.resources;

import com.jalvevel.network.JsonAPIFieldsQueryParameter;

import improve3.CompanyResourcesGetRequest;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Response;

import task.Deferred;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompanyResourcesRequest extends Lambda implements Function0 {
    public final CompanyResourcesGetRequest request;
    public final CompanyResourcesAPIService service;

    public CompanyResourcesRequest(CompanyResourcesGetRequest request, CompanyResourcesAPIService service) {
        super(0);
        this.request = request;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        try {
            CompanyResourcesGetRequest query = request;
            Intrinsics.checkNotNullParameter(query, "request");

            ArrayList queryParams = new ArrayList();
            queryParams.add(JsonAPIFieldsQueryParameter.INSTANCE.getImproveCompanyResourcesFields());
            // Only active resources are requested. The driver filter is added only when the
            // request carries a driver.
            queryParams.add(new Pair("filter[status]", "active"));

            String driver = query.driver;

            if (driver != null) {
                queryParams.add(new Pair("filter[driver]", driver));
            }

            // Turning the pairs into a map means that a repeated key keeps its last value.
            Map map = MapsKt.toMap(queryParams);
            // Blocks the calling thread until the token Deferred completes. This runs inside the
            // service's worker task.
            String token = (String) Deferred.DefaultImpls.awaitWithDefaults(service.client.bearerToken(), null, 1, null);
            Response responseRXCall = service.getApi().getImproveCompanies(map, token).execute();

            Intrinsics.checkNotNullExpressionValue(responseRXCall, "jalvevelAPI.fetchCompanyRe\u2026)\n            ).execute()");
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
