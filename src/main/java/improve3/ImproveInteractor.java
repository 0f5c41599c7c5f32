/*
 * Builds the data for the Improve overview on a worker task. It waits in turn for the selected
 * context, categories, course-read rights and engagement drivers. It then loads courses, articles
 * and videos either per priority driver or as one general selection. It also loads in-progress
 * courses and the featured course, and maps everything into an InteractorGetResponse. get and
 * refresh both run the same buildResponse; refresh first clears repository state. buildResponse
 * stores the rights result in a shared field that fetchResources later reads.
 */
package improve3;

import app.comment2.SessionProvider;
import app.contexts.ContextResponse;
import app.contexts.SelectedContextRepository;
import app.course.FeaturedCourseAction;
import app.course.FeaturedCourseGetRequest;
import app.course.FeaturedCourseRepository;
import app.engagement.ClassificationSource;
import app.engagement.EngagementDataSource;
import app.engagement.EngagementDriverDomain;
import app.engagement.EngagementDriverGroupDomain;
import app.filter.CategoriesSource;
import app.filter.Category;
import app.observer.ObserverRegistry;
import app.common.ContextId;
import improve.course.CourseRepository;
import improve2.ImproveResourceMappers;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import rights.AccessRights;
import rights.Feature;
import task.Deferred;
import task.Launcher;
import task.TranslatedException;

/**
 * Every repository is injected and stored unchanged. Only hasAccessRights changes after
 * construction.
 */
public final class ImproveInteractor implements ImproveUseCase {
    public static final Companion Companion = new Companion(null);
    public final Launcher worker;
    public final ImproveSettings improveStateRepository;
    public final ImproveRepository resourcesRepository;
    public final SelectedContextRepository contextRepository;
    public final FeaturedCourseRepository featuredCourseRepository;
    public final CompanyResourcesRepository companyResourcesRepository;
    public final CourseRepository courseResourceRepository;
    public final CategoriesSource categoriesRepositoryWorkerDispatcher;
    public final EngagementDataSource engagementDriversRepository;
    public final SessionProvider sessionRepository;
    public final AccessRights accessRightsEntity;
    public final ObserverRegistry<Unit> lessonProgressChangedObservable;
    public final ObserverRegistry<Unit> contextSelectionChangedObservable;
    /**
     * Set by buildResponse before any fetchResources call and read there to decide whether courses
     * are loaded. It is shared mutable state, so calling fetchResources before a build uses the
     * default false.
     */
    public boolean hasAccessRights;

    public ImproveInteractor(Launcher worker, ImproveSettings improveStateRepository, ImproveRepository resourcesRepository, SelectedContextRepository contextRepository, FeaturedCourseRepository featuredCourseRepository, CompanyResourcesRepository companyResourcesRepository, CourseRepository courseResourceRepository, CategoriesSource categoriesRepositoryWorkerDispatcher, EngagementDataSource engagementDriversRepository, SessionProvider sessionRepository, AccessRights accessRightsEntity, ObserverRegistry<Unit> improveLessonProgressChangedObservable, ObserverRegistry<Unit> contextSelectionChangedObservable) {
        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(improveStateRepository, "improveStateRepository");
        Intrinsics.checkNotNullParameter(resourcesRepository, "resourcesRepository");
        Intrinsics.checkNotNullParameter(contextRepository, "contextRepository");
        Intrinsics.checkNotNullParameter(featuredCourseRepository, "featuredCourseRepository");
        Intrinsics.checkNotNullParameter(companyResourcesRepository, "companyResourcesRepository");
        Intrinsics.checkNotNullParameter(courseResourceRepository, "courseResourceRepository");
        Intrinsics.checkNotNullParameter(categoriesRepositoryWorkerDispatcher, "categoriesRepositoryWorkerDispatcher");
        Intrinsics.checkNotNullParameter(engagementDriversRepository, "engagementDriversRepository");
        Intrinsics.checkNotNullParameter(accessRightsEntity, "accessRightsEntity");
        Intrinsics.checkNotNullParameter(improveLessonProgressChangedObservable, "improveLessonProgressChangedObservable");
        Intrinsics.checkNotNullParameter(contextSelectionChangedObservable, "contextSelectionChangedObservable");

        this.worker = worker;
        this.improveStateRepository = improveStateRepository;
        this.resourcesRepository = resourcesRepository;
        this.contextRepository = contextRepository;
        this.featuredCourseRepository = featuredCourseRepository;
        this.companyResourcesRepository = companyResourcesRepository;
        this.courseResourceRepository = courseResourceRepository;
        this.categoriesRepositoryWorkerDispatcher = categoriesRepositoryWorkerDispatcher;
        this.engagementDriversRepository = engagementDriversRepository;
        this.sessionRepository = sessionRepository;
        this.accessRightsEntity = accessRightsEntity;
        this.lessonProgressChangedObservable = improveLessonProgressChangedObservable;
        this.contextSelectionChangedObservable = contextSelectionChangedObservable;
    }

    @Override
    public ObserverRegistry<Unit> getLessonProgressChangedObservable() {
        return this.lessonProgressChangedObservable;
    }

    /**
     * Runs on the worker and waits on each deferred in sequence rather than in parallel. The
     * result holds either per-driver sections (list2) or general sections (list3), never both.
     * Both depend on whether a PRIORITY driver group exists.
     */
    public static final InteractorGetResponse buildResponse(ImproveInteractor improveInteractor) {
        try {
            Deferred<ContextResponse> selectedContext = improveInteractor.contextRepository.getSelectedContext();
            ImproveFeaturedCourse featuredCourse2 = null;
            // Each awaitWithDefaults call waits for its deferred to complete and returns the
            // value, here the selected context's id.
            ContextId contextId = ((ContextResponse) Deferred.DefaultImpls.awaitWithDefaults(selectedContext, null, 1, null)).contextDomain.id;
            List<Category> categories = (List) Deferred.DefaultImpls.awaitWithDefaults(improveInteractor.categoriesRepositoryWorkerDispatcher.get(), null, 1, null);
            // Stored on the interactor so that the course branches below and in fetchResources see
            // the same answer.
            improveInteractor.hasAccessRights = (Boolean) Deferred.DefaultImpls.awaitWithDefaults(improveInteractor.accessRightsEntity.hasSessionRights(Feature.CourseFeature.CourseReadFeature.INSTANCE), null, 1, null);
            Iterable<EngagementDriverGroupDomain> iterable = (List) Deferred.DefaultImpls.awaitWithDefaults(improveInteractor.engagementDriversRepository.getEngagementDrivers(improveInteractor.sessionRepository.getSession()), null, 1, null);
            EngagementDriverGroupDomain priorityDriver = null;
            // Takes the first group classified PRIORITY, if any. Groups after it are ignored.
            for (EngagementDriverGroupDomain obj : iterable) {
                if (obj.info.classification == ClassificationSource.PRIORITY) {
                    priorityDriver = obj;
                    break;
                }
            }
            // drivers is null when no priority group exists. That switches the whole build to the
            // general selection.
            Iterable drivers = priorityDriver == null ? null : priorityDriver.drivers;
            // With priority drivers, resources are loaded per driver; otherwise a general selection is loaded
            ArrayList<ResourcesResponse> response;
            if (drivers == null) {
                response = null;
            } else {
                response = new ArrayList<>();
                for (EngagementDriverDomain driver : (Iterable<EngagementDriverDomain>) drivers) {
                    // Each priority driver gets at most 2 items of each kind. For example, 3
                    // drivers give 3 ResourcesResponse entries, each with up to 2 courses, 2
                    // articles and 2 videos.
                    response.add(improveInteractor.fetchResources(contextId, categories, driver, Integer.valueOf(2)));
                }
            }
            ResourcesResponse allResources;
            if (response == null) {
                // Without a priority group, one general load runs with a null driver and up to 4
                // items of each kind. An empty driver list still counts as priority mode and skips
                // this load.
                allResources = improveInteractor.fetchResources(contextId, categories, null, 4);
            } else {
                allResources = null;
            }
            ArrayList<PrinoTixDomain> courses;
            if (improveInteractor.hasAccessRights) {
                // Passes null drivers, then keeps only IN_PROGRESS courses. An empty result is
                // turned into null so the response carries null rather than an empty list.
                Iterable fetchedCourses = (List) Deferred.DefaultImpls.awaitWithDefaults(improveInteractor.resourcesRepository.fetchCourses(new ImproveCoursesGetRequest(contextId, null, categories)), null, 1, null);
                courses = new ArrayList<>();
                for (Object course : fetchedCourses) {
                    if (((PrinoTixDomain) course).state == LessonProgressState.IN_PROGRESS) {
                        courses.add((PrinoTixDomain) course);
                    }
                }
                if (courses.isEmpty()) {
                    courses = null;
                }
            } else {
                courses = null;
            }
            PrinoTixDomain featuredCourse;
            if (improveInteractor.hasAccessRights) {
                try {
                    featuredCourse = (PrinoTixDomain) Deferred.DefaultImpls.awaitWithDefaults(improveInteractor.featuredCourseRepository.fetchFeaturedCourse(new FeaturedCourseGetRequest(contextId, categories)), null, 1, null);
                } catch (FeaturedCourseAction throwable) {
                    featuredCourse = null;
                }
            } else {
                featuredCourse = null;
            }
            boolean isExpanded = (Boolean) Deferred.DefaultImpls.awaitWithDefaults(improveInteractor.improveStateRepository.isEnabled(), null, 1, null);
            boolean canTakeCourses = improveInteractor.hasAccessRights;
            ResourceType video = ResourceType.VIDEO;
            ResourceType article = ResourceType.ARTICLE;
            ResourceType microCourse = ResourceType.MICRO_COURSE;
            if (featuredCourse != null) {
                ImproveOverviewResource course = CourseMappersKt.courseToResource(featuredCourse);
                String priorityDriverName;
                // A driver name can only be attached when per-driver sections exist. In general
                // mode the name stays null.
                if (response != null) {
                    // The featured course's category is matched against the priority driver names
                    ResourcesResponse matching = null;
                    for (ResourcesResponse resources : response) {
                        EngagementDriverDomain driver = resources.driver;
                        // The first entry whose driver name equals the featured course's category
                        // name wins. An entry with a null driver compares null against that name
                        // and is not matched unless the name is also null.
                        if (Intrinsics.areEqual(driver == null ? null : driver.driverName, featuredCourse.category.getName())) {
                            matching = resources;
                            break;
                        }
                    }
                    if (matching != null) {
                        EngagementDriverDomain driver2 = matching.driver;
                        if (driver2 != null) {
                            priorityDriverName = driver2.driverName;
                        } else {
                            priorityDriverName = null;
                        }
                    } else {
                        priorityDriverName = null;
                    }
                } else {
                    priorityDriverName = null;
                }
                // Built only when a featured course was fetched; otherwise the response holds
                // null.
                featuredCourse2 = new ImproveFeaturedCourse(course, priorityDriverName, isExpanded);
            }
            ArrayList<ImproveOverviewResumeResource> list;
            if (courses == null) {
                list = null;
            } else {
                list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(courses, 10));
                for (PrinoTixDomain o : courses) {
                    // startedButIncompleteLessonNumber is 1-based: a value of 3 reads
                    // lessons.get(2) for the lesson id, title and progress. It must lie between 1
                    // and lessons.size(), or get throws IndexOutOfBoundsException.
                    list.add(new ImproveOverviewResumeResource(o.id, o.lessons.get(o.startedButIncompleteLessonNumber - 1).id, o.startedButIncompleteLessonNumber, o.lessons.get(o.startedButIncompleteLessonNumber - 1).title, o.imageSrc, ImproveResourceMappers.toPercent(o.lessons.get(o.startedButIncompleteLessonNumber - 1).progress), o.imageBackgroundColorHex));
                }
            }
            ArrayList<ImproveOverviewDriverResources> list2;
            if (response == null) {
                list2 = null;
            } else {
                list2 = new ArrayList<>();
                for (ResourcesResponse it : response) {
                    EngagementDriverDomain driver = it.driver;
                    ImproveOverviewDriverResources driverResources;
                    // Entries whose driver is null produce no section and are dropped below.
                    if (driver == null) {
                        driverResources = null;
                    } else {
                        String driverName = driver.driverName;
                        String taskTitle = driver.subdriverName;
                        String legacyDriverName = driver.legacyDriver;
                        String legacyTaskTitle = driver.legacySubdriver;
                        // One flat list per driver in the fixed order courses, articles, videos. A
                        // null kind is skipped; courses are null without access rights.
                        ArrayList resources = new ArrayList<>();
                        Iterable microCourses = it.allMicroCourses;
                        if (microCourses != null) {
                            ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(microCourses, 10));
                            for (PrinoTixDomain courseDomain : (Iterable<PrinoTixDomain>) microCourses) {
                                mapped.add(CourseMappersKt.courseToResource(courseDomain));
                            }
                            resources.addAll(mapped);
                        }
                        Iterable articles = it.allArticles;
                        if (articles != null) {
                            ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(articles, 10));
                            for (ImproveTutorialDomain tutorialDomain : (Iterable<ImproveTutorialDomain>) articles) {
                                mapped.add(CourseMappersKt.tutorialToResource(tutorialDomain));
                            }
                            resources.addAll(mapped);
                        }
                        Iterable videos = it.allVideos;
                        if (videos != null) {
                            ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videos, 10));
                            for (ImproveTutorialDomain tutorialDomain : (Iterable<ImproveTutorialDomain>) videos) {
                                mapped.add(CourseMappersKt.tutorialToResource(tutorialDomain));
                            }
                            resources.addAll(mapped);
                        }
                        driverResources = new ImproveOverviewDriverResources(driverName, legacyDriverName, taskTitle, legacyTaskTitle, resources);
                    }
                    if (driverResources != null) {
                        list2.add(driverResources);
                    }
                }
            }
            List list3;
            if (allResources == null) {
                list3 = null;
            } else {
                // Three sections in the fixed order micro course, article, video. listOfNotNull
                // drops null ones, so without access rights only the article and video sections
                // remain.
                ImproveOverviewResources[] sections = new ImproveOverviewResources[3];
                Iterable microCourses = allResources.allMicroCourses;
                ImproveOverviewResources microCourseSection;
                if (microCourses == null) {
                    microCourseSection = null;
                } else {
                    ArrayList<ImproveOverviewResource> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(microCourses, 10));
                    for (PrinoTixDomain courseDomain : (Iterable<PrinoTixDomain>) microCourses) {
                        mapped.add(CourseMappersKt.courseToResource(courseDomain));
                    }
                    microCourseSection = new ImproveOverviewResources(microCourse, mapped);
                }
                sections[0] = microCourseSection;
                Iterable articles = allResources.allArticles;
                ImproveOverviewResources articleSection;
                if (articles == null) {
                    articleSection = null;
                } else {
                    ArrayList<ImproveOverviewResource> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(articles, 10));
                    for (ImproveTutorialDomain tutorialDomain : (Iterable<ImproveTutorialDomain>) articles) {
                        mapped.add(CourseMappersKt.tutorialToResource(tutorialDomain));
                    }
                    articleSection = new ImproveOverviewResources(article, mapped);
                }
                sections[1] = articleSection;
                Iterable videos = allResources.allVideos;
                ImproveOverviewResources videoSection;
                if (videos == null) {
                    videoSection = null;
                } else {
                    ArrayList<ImproveOverviewResource> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videos, 10));
                    for (ImproveTutorialDomain tutorialDomain : (Iterable<ImproveTutorialDomain>) videos) {
                        mapped.add(CourseMappersKt.tutorialToResource(tutorialDomain));
                    }
                    videoSection = new ImproveOverviewResources(video, mapped);
                }
                sections[2] = videoSection;
                list3 = CollectionsKt.listOfNotNull(sections);
            }
            ResourceType[] resourceTypeArr = new ResourceType[3];
            // Micro courses are offered only with course-read rights. For example, without rights
            // the list is [ARTICLE, VIDEO].
            resourceTypeArr[0] = canTakeCourses ? microCourse : null;
            resourceTypeArr[1] = article;
            resourceTypeArr[2] = video;
            List resourceTypes = CollectionsKt.listOfNotNull(resourceTypeArr);
            return new InteractorGetResponse(featuredCourse2, list, list2, list3, resourceTypes);
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Runs three awaited fetches in turn: courses (only with access rights), then articles, then
     * videos. Each is cut to limit items, or kept whole when limit is null. The driver filter is
     * the driver's legacy name wrapped by listOfNotNull. That gives an empty list when driver or
     * legacyDriver is null. For example, limit 2 with 5 articles keeps the first 2.
     */
    public final ResourcesResponse fetchResources(ContextId contextId, List<? extends Category> categories, EngagementDriverDomain driver, Integer limit) throws TranslatedException {
        List courses;
        if (this.hasAccessRights) {
            List courseSet = (List) Deferred.DefaultImpls.awaitWithDefaults(this.resourcesRepository.fetchCourses(new ImproveCoursesGetRequest(contextId, CollectionsKt.listOfNotNull(driver == null ? null : driver.legacyDriver), categories)), null, 1, null);
            courses = CollectionsKt.take(courseSet, limit == null ? courseSet.size() : limit.intValue());
        } else {
            courses = null;
        }
        List articlesSet = (List) Deferred.DefaultImpls.awaitWithDefaults(this.resourcesRepository.fetchTutorials(new ImproveTutorialsGetRequest(contextId, TutorialType.ARTICLE, CollectionsKt.listOfNotNull(driver == null ? null : driver.legacyDriver), categories)), null, 1, null);
        List articles = CollectionsKt.take(articlesSet, limit == null ? articlesSet.size() : limit.intValue());
        List videosSet = (List) Deferred.DefaultImpls.awaitWithDefaults(this.resourcesRepository.fetchTutorials(new ImproveTutorialsGetRequest(contextId, TutorialType.VIDEO, CollectionsKt.listOfNotNull(driver == null ? null : driver.legacyDriver), categories)), null, 1, null);
        List videos = CollectionsKt.take(videosSet, limit == null ? videosSet.size() : limit.intValue());
        return new ResourcesResponse(courses, articles, videos, driver);
    }

    @Override
    public Deferred<InteractorGetResponse> get() {
        // Each call creates a new worker task that runs buildResponse with no reset.
        return this.worker.create(new GetImproveContinuation(this, null));
    }

    @Override
    public void setPriorityExpanded(boolean expanded) {
        // Persists the flag. It is read back into isExpanded on the next build.
        this.improveStateRepository.setEnabled(expanded);
    }

    @Override
    public ObserverRegistry<Unit> getContextSelectionChangedObservable() {
        return this.contextSelectionChangedObservable;
    }

    @Override
    public Deferred<InteractorGetResponse> refresh() {
        // Same result shape as get, but the task clears repository state first.
        return this.worker.create(new RefreshImproveContinuation(null));
    }

    // Rethrows checked exceptions from the awaited calls without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Task body for get. invoke makes a fresh instance bound to the given continuation.
     * invokeSuspend throws if the incoming result is a failure, otherwise it builds the response.
     */
    public static final class GetImproveContinuation extends SuspendLambda implements Function1<Object, Object> {
        public final ImproveInteractor interactor;

        public GetImproveContinuation(ImproveInteractor interactor, Continuation continuation) {
            super(1, continuation);
            this.interactor = interactor;
        }

        @Override
        public Object invoke(Object continuation) {
            return new GetImproveContinuation(this.interactor, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            return ImproveInteractor.buildResponse(this.interactor);
        }
    }

    /**
     * Non-static so it can reach the enclosing interactor's repositories through
     * ImproveInteractor.this.
     */
    public final class RefreshImproveContinuation extends SuspendLambda implements Function1<Object, Object> {

        public RefreshImproveContinuation(Continuation continuation) {
            super(1, continuation);
        }

        @Override
        public Object invoke(Object continuation) {
            return new RefreshImproveContinuation((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // All five repositories forget what they loaded before the rebuild, so it reads fresh data.
            ImproveInteractor.this.resourcesRepository.resetState();
            ImproveInteractor.this.featuredCourseRepository.resetState();
            ImproveInteractor.this.engagementDriversRepository.invalidateDrivers();
            ImproveInteractor.this.companyResourcesRepository.resetState();
            ImproveInteractor.this.courseResourceRepository.resetState();
            // Runs only after every reset above has returned.
            return ImproveInteractor.buildResponse(ImproveInteractor.this);
        }
    }

    /**
     * Holds no members; only the static Companion field refers to it.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
