/*
 * Serves ImproveResourcesApi by giving the Launcher a suspend task and returning its Deferred of
 * ImproveResourcesData. The task runs ImproveResourcesRequest through
 * ApiErrorHandler.executeForDocument and reads safeData as ImproveResource entries. Each entry
 * becomes an ImproveResource2 holding its id, a ResourceKind parsed from the content type, its
 * driver, and a Course and a Tutorial when the response includes them.
 */
package app.resources;

import app.api.ApiErrorHandler;
import app.api.BaseRepository;
import app.api.JsonApiResult;
import app.api.ApiProvider;
import app.token.TokenProvider;

import com.jalvevel.network.improve.CourseMappingKt;
import com.jalvevel.network.improve.ImproveResource;
import com.jalvevel.network.improve.TutorialResource;
import com.jalvevel.network.improve.course.CourseResource;

import improve2.Course;
import improve2.ImproveResource2;
import improve2.ImproveResourcesApi;
import improve2.ImproveResourcesData;
import improve2.ImproveResourcesFetchRequest;
import improve2.ResourceKind;
import improve2.ResourceType;
import improve2.Tutorial;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import task.Deferred;
import task.Launcher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fetches improve resources on the worker and maps each one, with its optional course and
 * tutorial, into ImproveResource.
 */
public final class ImproveResourcesAPIService extends BaseRepository implements ImproveResourcesApi {
    public final TokenProvider client;
    public final ApiErrorHandler loader;
    public final Launcher worker;

    public ImproveResourcesAPIService(ApiProvider networkSource, TokenProvider accessTokenProvider, ApiErrorHandler networkLoader, Launcher worker) {
        super(networkSource);
        Intrinsics.checkNotNullParameter(worker, "worker");
        this.client = accessTokenProvider;
        this.loader = networkLoader;
        this.worker = worker;
    }

    @Override
    public Deferred<ImproveResourcesData> improveResources(ImproveResourcesFetchRequest request) {
        @DebugMetadata(c = "com.jalvevel.network.improve.ImproveResourcesAPIService$improveResources$1", f = "ImproveResourcesAPIService.kt", l = {}, m = "invokeSuspend")
        final class ImproveResourcesTask extends SuspendLambda implements Function1<Object, Object> {
            ImproveResourcesTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                // A failed resume value is rethrown before the request is made.
                ResultKt.throwOnFailure(obj);
                JsonApiResult data = loader.executeForDocument(new ImproveResourcesRequest(request, ImproveResourcesAPIService.this));
                Intrinsics.checkNotNullParameter(data, "<this>");
                // safeData is cast without a check; entries that are not ImproveResource fail with
                // ClassCastException.
                Iterable iPostObject = (Iterable) data.safeData;
                ArrayList<ImproveResource2> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iPostObject, 10));
                for (Iterator it = iPostObject.iterator();
                    it.hasNext();
                ) {
                    ImproveResource iRes = (ImproveResource) it.next();
                    Intrinsics.checkNotNullParameter(iRes, "<this>");
                    String id = iRes.getId();
                    // A missing id throws and fails the whole result, not just that entry.
                    Intrinsics.checkNotNull(id);

                    String contentType = iRes.getContentType();
                    Intrinsics.checkNotNullParameter(contentType, "<this>");
                    // Matching is exact and case-sensitive: "tutorial" gives TUTORIAL, "course"
                    // gives COURSE, and anything else, such as "Tutorial" or "video", gives
                    // UNKNOWN. A null content type has already thrown on the line above.
                    ResourceKind resourceKind = Intrinsics.areEqual(contentType, "tutorial") ? ResourceKind.TUTORIAL : Intrinsics.areEqual(contentType, "course") ? ResourceKind.COURSE :  ResourceKind.UNKNOWN;
                    Tutorial tutorial = null;
                    String driver = iRes.getDriver();
                    CourseResource cCRes = iRes.getCourse();

                    // The course is mapped only when the resource includes one; otherwise it stays
                    // null.
                    Course course = cCRes == null ? null : CourseMappingKt.toCourse(cCRes);

                    TutorialResource tRes = iRes.getTutorial();

                    // The tutorial stays null unless one is included. When one is present, its id
                    // must be non-null.
                    if (tRes != null) {
                        Intrinsics.checkNotNullParameter(tRes, "<this>");
                        String id2 = tRes.getId();

                        Intrinsics.checkNotNull(id2);
                        String title = tRes.getTitle();
                        String description = tRes.getDescription();
                        String driver2 = tRes.getDriver();
                        ResourceType rType = CourseMappingKt.toContentType(tRes.getResourceType());
                        String screenshot = tRes.getScreenshot();
                        String source = tRes.getSource();
                        String url = tRes.getUrl();
                        // Only the author's name is kept, and the author must be present for this
                        // line to run.
                        String name = tRes.getAuthor().getName();
                        tutorial = new Tutorial(id2, title, description, driver2, rType, screenshot, source, url, name);
                    }
                    // Entries keep the order they have in the response.
                    arrayList2.add(new ImproveResource2(id, resourceKind, driver, course, tutorial));
                }
                return new ImproveResourcesData(arrayList2);
            }

            @Override
            public Object invoke(Object obj) {
                // Each call builds a new task with the continuation it receives and runs it at
                // once, with Unit as the resume value.
                return new ImproveResourcesTask((Continuation) obj).invokeSuspend(Unit.INSTANCE);
            }
        }
        // This instance carries a null completion; invoke creates the instance that runs.
        return worker.create(new ImproveResourcesTask(null));
    }
}
