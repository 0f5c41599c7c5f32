/*
 * Serves course and tutorial lists for a context from one shared set of resources, fetched through
 * the API per cache key and then read back from the page cache. Each public fetch wraps its work
 * in a local coroutine class handed to the launcher, which returns a Deferred. Inside,
 * loadResources is called with only the context id, the result is filtered by resource kind,
 * requested drivers and, for tutorials, type, and the survivors are mapped to domain objects.
 * resetState clears the cache through the launcher, so the next fetch goes back to the API.
 */
package improve2;

import app.filter.Category;
import app.filter.CategoryLookupKt;
import cache.PageCache;
import app.common.ContextId;
import improve3.PrinoTixDomain;
import improve3.ImproveCoursesGetRequest;
import improve3.ImproveRepository;
import improve3.ImproveTutorialDomain;
import improve3.ImproveTutorialsGetRequest;
import improve3.TutorialType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import task.Deferred;
import task.Launcher;

import java.util.ArrayList;
import java.util.List;

public final class ImproveResourcesRepository implements ImproveRepository {

    public final PageCache<ImproveResourcesCacheKey, ImproveResourcesData> cache;

    public final ImproveResourcesApi apiService;

    public final Launcher worker;

    public ImproveResourcesRepository(Launcher worker, ImproveResourcesApi improveResourcesAPIService, PageCache<ImproveResourcesCacheKey, ImproveResourcesData> cache) {
        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(improveResourcesAPIService, "improveResourcesAPIService");
        this.worker = worker;
        this.apiService = improveResourcesAPIService;
        this.cache = cache;
    }

    @Override
    public Deferred<List<PrinoTixDomain>> fetchCourses(ImproveCoursesGetRequest request) {
        // Local class capturing both the request and the enclosing repository; its body runs only
        // when invoke is called with a continuation.
        @DebugMetadata(c = "com.jalvevel.data.improve.ImproveResourcesRepository$improveCourses$1", f = "ImproveResourcesRepository.kt", l = {}, m = "invokeSuspend")
        final class FetchCoursesCoroutine extends SuspendLambda implements Function1<Object, Object> {
            FetchCoursesCoroutine(Continuation<? super FetchCoursesCoroutine> completion) {
                super(1, (Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows at once if the coroutine was resumed with a failure result, before any
                // loading.
                ResultKt.throwOnFailure(result);
                // Only the context id goes into the load, so courses and tutorials for one context
                // share a single cache entry, and driver filtering is done here in memory.
                var improveResources = loadResources(
                        ImproveResourcesRepository.this,
                        new ImproveResourcesFetchRequest(request.contextId.value, null, null)
                );
                // Course resources are kept when no drivers are requested or their driver is one of them
                List drivers = request.drivers;
                // A null driver list is treated like an empty one, which keeps every course
                // resource.
                if (drivers == null) {
                    drivers = EmptyList.INSTANCE;
                }
                ArrayList<ImproveResource2> courseResources = new ArrayList<>();
                for (ImproveResource2 resource : improveResources.resources) {
                    boolean matches;
                    if (resource.kind == ResourceKind.COURSE) {
                        if (!drivers.isEmpty()) {
                            String driver = resource.driver;
                            // A resource without a driver is compared as the empty string, so with
                            // drivers ["x"] a course with driver "x" is kept and one with a null
                            // driver is dropped.
                            if (driver == null) {
                                driver = "";
                            }
                            matches = drivers.contains(driver);
                        } else {
                            matches = true;
                        }
                    } else {
                        matches = false;
                    }
                    if (matches) {
                        courseResources.add(resource);
                    }
                }
                List<Category> categories = request.categories;
                ArrayList<PrinoTixDomain> courses = new ArrayList<>();
                for (ImproveResource2 resource : courseResources) {
                    Course course;
                    PrinoTixDomain courseDomain;
                    // A course resource whose course payload is null is dropped; the kind check
                    // repeats the filter above.
                    if (resource.kind == ResourceKind.COURSE && (course = resource.course) != null) {
                        courseDomain = ImproveResourceMappers.toCourseDomain(course, categories);
                    } else {
                        courseDomain = null;
                    }
                    // Null results from either branch are skipped, so the returned list holds only
                    // mapped courses.
                    if (courseDomain != null) {
                        courses.add(courseDomain);
                    }
                }
                return courses;
            }

            @Override
            public Object invoke(Object p1) {
                Continuation continuation = (Continuation) p1;
                // Each invoke builds a fresh instance bound to the given continuation and runs the
                // body right away with Unit as the initial result.
                return new FetchCoursesCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The instance given to the launcher has no continuation; the Deferred it returns yields
        // the course list.
        return worker.create(new FetchCoursesCoroutine(null));
    }

    @Override
    public Deferred<List<ImproveTutorialDomain>> fetchTutorials(ImproveTutorialsGetRequest request) {
        @DebugMetadata(c = "com.jalvevel.data.improve.ImproveResourcesRepository$improveTutorials$1", f = "ImproveResourcesRepository.kt", l = {}, m = "invokeSuspend")
        final class FetchTutorialsCoroutine extends SuspendLambda implements Function1<Object, Object> {
            FetchTutorialsCoroutine(Continuation<? super FetchTutorialsCoroutine> completion) {
                super(1, (Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                // Loads the same context-only entry as fetchCourses, so after one call the other
                // is served from the cache.
                var improveResources = loadResources(
                        ImproveResourcesRepository.this,
                        new ImproveResourcesFetchRequest(request.contextId.value, null, null)
                );
                // Tutorial resources are kept when their driver was requested (or none were)
                // and, if a type is requested, their resource type maps to it
                List drivers = request.drivers;
                // A null driver list is treated like an empty one, which lets every tutorial
                // through the driver check.
                if (drivers == null) {
                    drivers = EmptyList.INSTANCE;
                }
                // A null requested type skips the type check, keeping tutorials of any type.
                TutorialType requestedType = request.type;
                ArrayList<ImproveResource2> tutorialResources = new ArrayList<>();
                for (ImproveResource2 resource : improveResources.resources) {
                    boolean matches;
                    if (resource.kind == ResourceKind.TUTORIAL) {
                        boolean driverMatches = true;
                        if (!drivers.isEmpty()) {
                            String driver = resource.driver;
                            // Same rule as for courses: a missing driver compares as the empty
                            // string.
                            if (driver == null) {
                                driver = "";
                            }
                            driverMatches = drivers.contains(driver);
                        }
                        if (!driverMatches) {
                            matches = false;
                        } else if (requestedType != null) {
                            Tutorial tutorial = resource.tutorial;
                            ResourceType resourceType;
                            TutorialType tutorialType;
                            // A tutorial with no payload or no resource type gets a null tutorial
                            // type, which never equals a non-null requested type, so it is
                            // dropped.
                            if (tutorial != null && (resourceType = tutorial.resourceType) != null) {
                                tutorialType = ImproveResourceMappers.toTutorialType(resourceType);
                            } else {
                                tutorialType = null;
                            }
                            matches = tutorialType == requestedType;
                        } else {
                            matches = true;
                        }
                    } else {
                        matches = false;
                    }
                    if (matches) {
                        tutorialResources.add(resource);
                    }
                }
                List<Category> categories = request.categories;
                ArrayList<ImproveTutorialDomain> tutorials = new ArrayList<>();
                for (ImproveResource2 resource : tutorialResources) {
                    ImproveTutorialDomain tutorialDomain = null;
                    if (resource.kind == ResourceKind.TUTORIAL) {
                        Tutorial tutorial = resource.tutorial;
                        if (tutorial != null) {
                            // The type is mapped again here even when no type was requested; a
                            // null result drops the tutorial.
                            TutorialType tutorialType = ImproveResourceMappers.toTutorialType(tutorial.resourceType);
                            if (tutorialType != null) {
                                String driver = tutorial.driver;
                                Category category;
                                // A tutorial payload without a driver gets no category and is
                                // dropped, even when the driver filter above let it through
                                // because no drivers were requested.
                                if (driver == null) {
                                    category = null;
                                } else {
                                    // Looks up the category from the payload's own driver, not the
                                    // resource-level driver filtered on above; a failed lookup
                                    // drops the tutorial.
                                    category = CategoryLookupKt.findByLegacyDriver(categories, driver, null, 2);
                                }
                                if (category != null) {
                                    tutorialDomain = new ImproveTutorialDomain(tutorial.id, category, tutorial.title,
                                            tutorial.description, tutorialType, tutorial.screenshotSrc, tutorial.source,
                                            tutorial.url, tutorial.author);
                                }
                            }
                        }
                    }
                    if (tutorialDomain != null) {
                        tutorials.add(tutorialDomain);
                    }
                }
                return tutorials;
            }

            @Override
            public Object invoke(Object p1) {
                Continuation continuation = (Continuation) p1;
                return new FetchTutorialsCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The launcher runs the coroutine behind the returned Deferred, which yields the tutorial
        // list.
        return worker.create(new FetchTutorialsCoroutine(null));
    }

    @Override
    public void resetState() {
        // Hands a ResetResourcesCoroutine to the launcher's execute, which clears every cached
        // entry; nothing is returned to the caller.
        worker.execute(new ResetResourcesCoroutine(this, null));
    }

    // Returns the cached resources for the request, fetching and caching them on a miss
    public static final ImproveResourcesData loadResources(
            ImproveResourcesRepository $this,
            ImproveResourcesFetchRequest request
    ) {
        // The key carries all three request fields, so requests differing only in driver or type
        // would be cached apart; both callers pass null for those.
        var cacheKey = new ImproveResourcesCacheKey(new ContextId(request.contextId), request.driver, request.type);
        var cachedResources = $this.cache.get(cacheKey);

        // On a miss the API call is awaited in place, and its result is stored under the same key
        // so later calls for this context skip the API until the cache is cleared.
        if (cachedResources == null) {
            cachedResources = Awaits.await(
                    $this.apiService.improveResources(request)
            );

            $this.cache.put(cacheKey, cachedResources);
        }

        return cachedResources;
    }
}
