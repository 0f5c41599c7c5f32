/*
 * Fetches the "engagement" category group from the server and maps it into a FetchResponse, all on
 * the calling thread. fetchCategories wraps the HTTP call in a no-argument function, which waits
 * for the bearer token and runs Retrofit's synchronous execute(). The error handler's
 * executeForDocument runs that function. Each CategoryResource in the resulting safeData is then
 * converted with toCategory, keeping list order.
 */
package app.categories;

import com.jalvevel.network.JsonAPIFieldsQueryParameter;
import com.jalvevel.network.categories.CategoryMappingKt;
import com.jalvevel.network.categories.CategoryResource;

import filters.CategoryData;
import filters.FetchResponse;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Response;

import com.github.jasminb.jsonapi.JSONAPIDocument;

import app.api.ApiErrorHandler;
import app.api.ApiProvider;
import app.api.BaseRepository;
import app.api.ApiService;

import task.Deferred;

import app.token.TokenProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryAPIService extends BaseRepository implements CategoryService {

    /**
     * Despite its name this is the token source; each request waits on its bearerToken(), while
     * the server API itself comes from the base class getApi().
     */
    public final TokenProvider api;

    /**
     * Runs the request function and exposes the parsed document through safeData, which
     * fetchCategories reads as the resource list.
     */
    public final ApiErrorHandler dispatcher;

    public CategoryAPIService(ApiProvider apiProvider, TokenProvider tokenProvider, ApiErrorHandler apiErrorHandler) {
        super(apiProvider);
        this.api = tokenProvider;
        this.dispatcher = apiErrorHandler;
    }

    @Override // app.categories.CategoryService
    public FetchResponse fetchCategories() {
        // The request is deferred into this function so that executeForDocument, not
        // fetchCategories, decides when the call runs and how its failures surface.
        final class CategoriesRequest extends Lambda<Response<JSONAPIDocument<List<CategoryResource>>>> implements Function0<Response<JSONAPIDocument<List<CategoryResource>>>> {
            CategoriesRequest() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final Response<JSONAPIDocument<List<CategoryResource>>> invoke() {
                try {
                    ApiService serverApi = CategoryAPIService.this.getApi();
                    // Query map entries: the category field selection first, then
                    // filter[group]=engagement; with toMap a later pair would override an earlier
                    // one with the same key.
                    ArrayList list = new ArrayList();
                    list.add(JsonAPIFieldsQueryParameter.INSTANCE.getCategoryFields());
                    list.add(new Pair("filter[group]", "engagement"));
                    Response<JSONAPIDocument<List<CategoryResource>>> execute = serverApi.getCategories(MapsKt.toMap(list), (String) Deferred.DefaultImpls.awaitWithDefaults(api.bearerToken(), null, 1, null)).execute();
                    // Fails with a NullPointerException if execute() returned null, instead of
                    // passing null to the handler.
                    Intrinsics.checkNotNullExpressionValue(execute, "serverApi.fetchCategorie\u2026)\n            ).execute()");
                    return execute;
                } catch (Throwable thrown) {
                    // Rethrows the original throwable, checked exceptions included, without
                    // wrapping, so the error handler sees the real type.
                    throw rethrow(thrown);
                }
            }

            // Passes checked exceptions from the call on unchanged
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        List list = (List) this.dispatcher.executeForDocument(new CategoriesRequest()).safeData;
        // Presized to the list's size, since collectionSizeOrDefault only falls back to 10 for
        // non-collections.
        ArrayList<CategoryData> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(CategoryMappingKt.toCategory((CategoryResource) it.next()));
        }
        return new FetchResponse(arrayList);
    }
}
