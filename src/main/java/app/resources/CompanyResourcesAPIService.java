/*
 * Serves CompanyResourcesApi by handing a suspend task to the Launcher and returning the Deferred
 * it produces. When the task runs, it passes a CompanyResourcesRequest to
 * ApiErrorHandler.executeForDocument, reads the document's safeData as ImproveCompanyResource
 * entries and turns each one into a CompanyResource, keeping the response order. The client field
 * and the inherited getApi are read back by CompanyResourcesRequest while it builds and sends the
 * call.
 */
package app.resources;

import app.api.ApiErrorHandler;
import app.api.BaseRepository;
import app.api.JsonApiResult;
import app.api.ApiProvider;
import app.token.TokenProvider;

import com.jalvevel.network.improve.CourseMappingKt;
import com.jalvevel.network.improve.ImproveCompanyResource;

import improve2.CompanyResourcesApi;
import improve2.CompanyResource;
import improve3.CompanyResourcesGetRequest;
import improve2.ResourceType;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import task.Deferred;
import task.Launcher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fetches company resources on the worker and maps the network models into ImproveCompanyResource values.
 */
public final class CompanyResourcesAPIService extends BaseRepository implements CompanyResourcesApi {
    public final TokenProvider client;
    public final ApiErrorHandler loader;
    public final Launcher worker;

    public CompanyResourcesAPIService(ApiProvider networkSource, TokenProvider accessTokenProvider, ApiErrorHandler networkLoader, Launcher worker) {
        super(networkSource);
        Intrinsics.checkNotNullParameter(worker, "worker");
        this.client = accessTokenProvider;
        this.loader = networkLoader;
        this.worker = worker;
    }

    @Override
    public Deferred<List<CompanyResource>> companyResources(CompanyResourcesGetRequest request) {
        // The local class captures request and the enclosing service, so no network work happens
        // until the worker runs the task.
        @DebugMetadata(c = "com.jalvevel.network.improve.CompanyResourcesAPIService$companyResources$1", f = "CompanyResourcesAPIService.kt", l = {}, m = "invokeSuspend")
        final class CompanyResourcesTask extends SuspendLambda implements Function1<Object, Object> {
            CompanyResourcesTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                // A failed resume value is rethrown before any request is made.
                ResultKt.throwOnFailure(obj);

                JsonApiResult data = loader.executeForDocument(new CompanyResourcesRequest(request, CompanyResourcesAPIService.this));
                Intrinsics.checkNotNullParameter(data, "<this>");
                // safeData is cast without a check; a document whose data is not an Iterable of
                // ImproveCompanyResource fails here with ClassCastException.
                Iterable iPostObject = (Iterable) data.safeData;
                // Presizes the result to the source size when it is a Collection, otherwise to 10.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iPostObject, 10));
                for (Iterator it = iPostObject.iterator();
                    it.hasNext();
                ) {
                    ImproveCompanyResource cRes = (ImproveCompanyResource) it.next();
                    Intrinsics.checkNotNullParameter(cRes, "<this>");
                    String id = cRes.getId();

                    // A resource without an id throws here and fails the whole list instead of
                    // skipping that entry.
                    Intrinsics.checkNotNull(id);
                    String title = cRes.getTitle();
                    String description = cRes.getDescription();
                    ResourceType rType = CourseMappingKt.toContentType(cRes.getResourceType());
                    String link = cRes.getLink();
                    String image = cRes.getImage();
                    arrayList.add(new CompanyResource(id, title, description, rType, link, image));
                }
                return arrayList;
            }

            @Override
            public Object invoke(Object obj) {
                // Each call builds a new task with the continuation it receives and runs it
                // straight away, with Unit as the resume value.
                return new CompanyResourcesTask((Continuation) obj).invokeSuspend(Unit.INSTANCE);
            }
        }
        // This instance carries a null completion; invoke builds the instance that actually runs.
        return worker.create(new CompanyResourcesTask(null));
    }
}
