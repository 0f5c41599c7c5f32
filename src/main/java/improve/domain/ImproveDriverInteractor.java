/*
 * Loads everything the driver improve screen shows in one background job. get hands a
 * GetDriverLambda to the worker, and the lambda then fetches the selected context, categories,
 * session and access rights, followed by courses, articles, videos and, when the company has the
 * feature, company resources. It maps all of these into one InteractorGetResponse. The fetches run
 * one after another because later requests need the context id, categories and driver obtained
 * earlier. Each run also overwrites the shared companyAccessEnabled flag.
 */
package improve.domain;

import app.contexts.ContextResponse;
import app.contexts.SelectedContextRepository;
import app.filter.CategoriesSource;
import app.improve2.ResourceMapper;
import app.observer.ObserverRegistry;


import app.common.ContextId;
import improve2.Awaits;

import improve3.CompanyResourcesGetRequest;
import improve3.CompanyResourcesRepository;
import improve3.PrinoTixDomain;
import improve3.ImproveCoursesGetRequest;
import improve3.ImproveRepository;
import improve3.ImproveTutorialDomain;
import improve3.ImproveTutorialsGetRequest;
import improve3.TutorialType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import resource.ResourceComparator;
import resource.ResourceOrder;

import rights.AccessRights;
import rights.Feature;

import session.ContentCategory;
import session.Session;
import session.SessionSource;

import task.Deferred;
import task.Launcher;

import java.util.List;

public final class ImproveDriverInteractor implements ImproveDriverInteractorContract {
    public final AccessRights accessRightsEntity;
    public final SelectedContextRepository contextRepository;
    public final CategoriesSource categoriesRepositoryWorkerDispatcher;
    public final CompanyResourcesRepository companyResourcesRepository;
    /**
     * Not null-checked by the constructor; it becomes the only element of each courses and
     * tutorials request's driver list and the driver of the company resources request.
     */
    public final String driver;
    public final ObserverRegistry<Unit> improveLessonProgressChangedObservable;
    public final ImproveRepository resourcesRepository;
    public final SessionSource sessionRepository;
    public final Launcher worker;
    /**
     * Holds the result of the course-read rights check from the latest get run and decides whether
     * courses are fetched at all.
     */
    public boolean companyAccessEnabled;

    @Override
    public ObserverRegistry<Unit> getImproveLessonProgressChangedObservable() {
        return this.improveLessonProgressChangedObservable;
    }

    @Override
    public Deferred<InteractorGetResponse> get() {
        // Each call builds a fresh lambda, so every returned Deferred repeats all the fetches.
        return this.worker.create(new GetDriverLambda(null));
    }

    @DebugMetadata(c = "com.example.manager.domain.improve.driver.ImproveDriverInteractor$get$1", f = "ImproveDriverInteractor.kt", l = {}, m = "invokeSuspend")
    final class GetDriverLambda extends SuspendLambda implements Function1<Object, Object> {
        @Override
        public final Object invokeSuspend(Object sources) {
            // Rethrows if the incoming value is a failed Result; invoke passes Unit, which is not
            // a failure.
            ResultKt.throwOnFailure(sources);
            ContextId contextId = ((ContextResponse) Awaits.await(ImproveDriverInteractor.this.contextRepository.getSelectedContext())).contextDomain.id;
            List categories = (List) Awaits.await(ImproveDriverInteractor.this.categoriesRepositoryWorkerDispatcher.get());
            final Session session = (Session) Awaits.await(ImproveDriverInteractor.this.sessionRepository.getSession());
            // A false result skips the course fetch below and leaves courses null.
            ImproveDriverInteractor.this.companyAccessEnabled = ((Boolean) Awaits.await(ImproveDriverInteractor.this.accessRightsEntity.hasSessionRights(Feature.CourseFeature.CourseReadFeature.INSTANCE))).booleanValue();
            List<PrinoTixDomain> courses;
            if (ImproveDriverInteractor.this.companyAccessEnabled) {
                List fetchedCourses = (List) Awaits.await(ImproveDriverInteractor.this.resourcesRepository.fetchCourses(new ImproveCoursesGetRequest(contextId, CollectionsKt.listOf(ImproveDriverInteractor.this.driver), categories)));
                // takeLast with the list's own size keeps every fetched element in its original
                // order.
                courses = CollectionsKt.takeLast(fetchedCourses, fetchedCourses.size());
            } else {
                courses = null;
            }
            // Articles and videos use the same request shape and differ only in TutorialType.
            List fetchedArticles = (List) Awaits.await(ImproveDriverInteractor.this.resourcesRepository.fetchTutorials(new ImproveTutorialsGetRequest(contextId, TutorialType.ARTICLE, CollectionsKt.listOf(ImproveDriverInteractor.this.driver), categories)));
            List<ImproveTutorialDomain> articles = CollectionsKt.takeLast(fetchedArticles, fetchedArticles.size());
            List fetchedVideos = (List) Awaits.await(ImproveDriverInteractor.this.resourcesRepository.fetchTutorials(new ImproveTutorialsGetRequest(contextId, TutorialType.VIDEO, CollectionsKt.listOf(ImproveDriverInteractor.this.driver), categories)));
            List<ImproveTutorialDomain> videos = CollectionsKt.takeLast(fetchedVideos, fetchedVideos.size());
            ImproveDriverInteractor improveDriverInteractor = ImproveDriverInteractor.this;
            String driver = ImproveDriverInteractor.this.driver;
            List companyResources = null;
            // The session is fetched a second time here for its company feature list; a null list
            // counts as lacking the feature.
            List<String> features = ((Session) Awaits.await(improveDriverInteractor.sessionRepository.getSession())).company.features;
            // Company resources are requested only when the features contain the CompanyResources
            // key; otherwise the result stays null and no company block is returned.
            List fetchedCompanyResources = features != null && features.contains(ContentCategory.CompanyResources.key) ? (List) Awaits.await(improveDriverInteractor.companyResourcesRepository.getCompanyResources(new CompanyResourcesGetRequest(driver, null))) : null;
            // The name comes from the first session fetched, not from the one read just above.
            String name = session.company.name;
            // Null courses stay null, and an empty course list also becomes null because the
            // mapper returns null for empty input.
            List microCourses = courses != null ? ImproveResourceMapper.toMicroCourseItems(courses) : null;
            // Kotlin's sortedWith is stable, so the outer ResourceOrder sort decides the final
            // order and ResourceComparator only breaks its ties. For example, two items that
            // ResourceOrder considers equal keep the order ResourceComparator gave them.
            List sortedMicroCourses = microCourses != null ? CollectionsKt.sortedWith(CollectionsKt.sortedWith(microCourses, new ResourceComparator()), ResourceOrder.INSTANCE) : null;
            List articleItems = ImproveResourceMapper.toResourceItems(articles);
            List videoItems = ImproveResourceMapper.toResourceItems(videos);
            if (fetchedCompanyResources != null) {
                List mappedResources = ResourceMapper.mapToResources(fetchedCompanyResources);
                // An empty mapped list counts as no resources, which also suppresses the company
                // block.
                mappedResources = mappedResources.isEmpty() ? null : mappedResources;
                companyResources = mappedResources;
            }
            // Articles come before videos in otherResources. A null from either mapper counts as
            // empty, so otherResources is never null. The company block needs both a non-null
            // company name and a non-empty resource list.
            return new InteractorGetResponse(sortedMicroCourses, CollectionsKt.plus(articleItems != null ? articleItems : EmptyList.INSTANCE, videoItems != null ? videoItems : EmptyList.INSTANCE), (name == null || companyResources == null) ? null : new ImproveCompanyResources(name, companyResources));
        }

        // Arity 1 matches Function1, whose single argument is the continuation.
        GetDriverLambda(Continuation<? super GetDriverLambda> continuation) {
            super(1, (Continuation) continuation);
        }

        @Override
        public Object invoke(Object obj) {
            // Each invocation runs a new lambda instance with the given continuation, starting
            // invokeSuspend with Unit.
            return new GetDriverLambda((Continuation) obj).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Every dependency except driver is null-checked and fails immediately on null.
     */
    public ImproveDriverInteractor(Launcher worker, ImproveRepository resourcesRepository, CompanyResourcesRepository companyResourcesRepository, SelectedContextRepository contextRepository, CategoriesSource categoriesRepositoryWorkerDispatcher, SessionSource sessionRepository, String driver, AccessRights accessRightsEntity, ObserverRegistry<Unit> improveLessonProgressChangedObservable) {
        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(resourcesRepository, "resourcesRepository");
        Intrinsics.checkNotNullParameter(companyResourcesRepository, "companyResourcesRepository");
        Intrinsics.checkNotNullParameter(contextRepository, "contextRepository");
        Intrinsics.checkNotNullParameter(categoriesRepositoryWorkerDispatcher, "categoriesRepositoryWorkerDispatcher");
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        Intrinsics.checkNotNullParameter(accessRightsEntity, "accessRightsEntity");
        Intrinsics.checkNotNullParameter(improveLessonProgressChangedObservable, "improveLessonProgressChangedObservable");
        this.worker = worker;
        this.resourcesRepository = resourcesRepository;
        this.companyResourcesRepository = companyResourcesRepository;
        this.contextRepository = contextRepository;
        this.categoriesRepositoryWorkerDispatcher = categoriesRepositoryWorkerDispatcher;
        this.sessionRepository = sessionRepository;
        this.driver = driver;
        this.accessRightsEntity = accessRightsEntity;
        this.improveLessonProgressChangedObservable = improveLessonProgressChangedObservable;
    }


}
