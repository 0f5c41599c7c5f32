/*
 * Builds the data for an improve screen. For a requested resource type it gathers the selected
 * context, categories, session and selected filter, fetches either micro courses or tutorials, may
 * add company resources, and returns everything as one ImproveResourcesResult. fetchResources only
 * packages that work as a suspend task and hands it to the launcher, which produces the returned
 * Deferred. Inside the task each repository call is awaited before the next one starts. The two
 * observer registries are exposed unchanged for subscribers, and every field is final and set once
 * in the constructor.
 */
package app.improve2;

import task.Deferred;
import task.Launcher;

import app.contexts.ContextResponse;
import app.contexts.SelectedContextRepository;

import app.common.ContextId;

import app.filter.CategoriesSource;
import app.filter.Category;
import app.filter.FilterPresenter2;
import app.filter.SelectedFilter;
import app.filter.SelectedFilterResponse;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import improve.domain.ImproveCompanyResources;
import improve.domain.ImproveResourceMapper;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.observer.ObserverRegistry;

import resource.ImproveResource;
import resource.ResourceComparator;
import resource.ResourceOrder;

import improve3.CompanyResourceType;
import improve3.CompanyResourcesGetRequest;
import improve3.CompanyResourcesRepository;
import improve3.ImproveCoursesGetRequest;
import improve3.ImproveRepository;
import improve3.ImproveTutorialsGetRequest;
import improve3.ResourceType;
import improve3.TutorialType;

import session.ContentCategory;
import session.Session;
import session.SessionSource;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ImproveResourcesInteractor implements ImproveResourcesProvider {
  
  /**
   * Launcher whose create call wraps each fetch task into the Deferred that fetchResources
   * returns.
   */
  public final Launcher worker;
  public final ImproveRepository resourcesRepository;
  public final CompanyResourcesRepository companyResourcesRepository;
  public final SelectedContextRepository contextRepository;
  public final CategoriesSource categoriesRepository;
  public final FilterPresenter2 selectedFilterRepository;
  public final SessionSource sessionRepository;
  public final ObserverRegistry<Unit> lessonProgressChangedObservable;
  /**
   * Holds either the constructor argument or the filter repository's own registry, as picked by
   * defaultsMask.
   */
  public final ObserverRegistry<SelectedFilter> filterSelectionChangedObservable;
  
  public ImproveResourcesInteractor(Launcher worker, ImproveRepository resourcesRepository,
      CompanyResourcesRepository companyResourcesRepository,
      SelectedContextRepository contextRepository,
      CategoriesSource categoriesRepository,
      FilterPresenter2 selectedFilterRepository,
      SessionSource sessionRepository,
      ObserverRegistry lessonProgressChangedObservable,
      ObserverRegistry filterSelectionChangedObservable, int defaultsMask) {
    // Example: defaultsMask 0x101 masks to 0x100 and takes the repository's registry, while 0x0FF
    // masks to 0 and takes the argument. When the bit is set the argument is never read, and the
    // null check below tests the chosen registry, so a null argument passes.
    ObserverRegistry<SelectedFilter> filterObservable;
    // bit 0x100 asks for the filter repository's own selection observable
    if ((defaultsMask & 0x100) != 0) {
      filterObservable = selectedFilterRepository.getSelectedFilter();
    } else {
      filterObservable = filterSelectionChangedObservable;
    }
    Intrinsics.checkNotNullParameter(worker, "worker");
    Intrinsics.checkNotNullParameter(resourcesRepository, "resourcesRepository");
    Intrinsics.checkNotNullParameter(companyResourcesRepository, "companyResourcesRepository");
    Intrinsics.checkNotNullParameter(contextRepository, "contextRepository");
    Intrinsics.checkNotNullParameter(categoriesRepository, "categoriesRepositoryWorkerDispatcher");
    Intrinsics.checkNotNullParameter(selectedFilterRepository, "selectedFilterRepositoryWorkerDispatcher");
    Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
    Intrinsics.checkNotNullParameter(lessonProgressChangedObservable, "improveLessonProgressChangedObservable");
    Intrinsics.checkNotNullParameter(filterObservable, "filterSelectionChangedObservable");
    this.worker = worker;
    this.resourcesRepository = resourcesRepository;
    this.companyResourcesRepository = companyResourcesRepository;
    this.contextRepository = contextRepository;
    this.categoriesRepository = categoriesRepository;
    this.selectedFilterRepository = selectedFilterRepository;
    this.sessionRepository = sessionRepository;
    this.lessonProgressChangedObservable = lessonProgressChangedObservable;
    this.filterSelectionChangedObservable = filterObservable;
  }
  
  @Override
  public ObserverRegistry<Unit> getLessonProgressChangedObservable() {
    return lessonProgressChangedObservable;
  }
  
  @Override
  public ObserverRegistry<SelectedFilter> getFilterSelectionChangedObservable() {
    return filterSelectionChangedObservable;
  }
  
  @Override
  public Deferred<ImproveResourcesResult> fetchResources(ResourceType improveResourceType) {
    Intrinsics.checkNotNullParameter(improveResourceType, "improveResourceType");
    // Local suspend task that captures this interactor and improveResourceType. Its arity of 1
    // matches the continuation-only invoke below.
    @DebugMetadata(c = "com.jalvevel.manager.domain.improve.resources.ImproveResourcesInteractor$get$1", f = "ImproveResourcesInteractor.kt", l = {}, m = "invokeSuspend")
    final class FetchResourcesTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
      @Override
      public final Object invokeSuspend(Object result) {
        // Any failure from an await or a mapping step reaches the catch below and is rethrown
        // unchanged.
        try {
          // Throws at once only if the value passed in is a failed Kotlin Result; invoke passes
          // Unit, so this does not throw on that path.
          kotlin.ResultKt.throwOnFailure(result);
          ImproveResourcesInteractor interactor = ImproveResourcesInteractor.this;
          // The four lookups run in sequence, each awaited before the next starts: context, then
          // categories, then session, then selected filter.
          Deferred<ContextResponse> selectedContext = interactor.contextRepository.getSelectedContext();
          ContextId contextId = ((ContextResponse) Deferred.DefaultImpls.awaitWithDefaults(selectedContext, null, 1, null)).contextDomain.contextId;
          List categories = (List) Deferred.DefaultImpls.awaitWithDefaults(interactor.categoriesRepository.get(), null, 1, null);
          Session session = (Session) Deferred.DefaultImpls.awaitWithDefaults(interactor.sessionRepository.getSession(), null, 1, null);
          // Only the driver of the selected filter is used; a filter without a driver leaves
          // legacyDriver null.
          Category.DriverCategory driverCategory = ((SelectedFilterResponse) Deferred.DefaultImpls.awaitWithDefaults(
              interactor.selectedFilterRepository.loadSelectedFilter(), null, 1, null)).selectedFilter.driver;
          String legacyDriver;
          if (driverCategory == null) {
            legacyDriver = null;
          } else {
            legacyDriver = driverCategory.legacyDriver;
          }
          ResourceType microCourse = ResourceType.MICRO_COURSE;
          List courses;
          List tutorials;
          // Micro courses go to the course endpoint, and every other type goes to the tutorial
          // endpoint, so exactly one of courses and tutorials is requested.
          if (improveResourceType == microCourse) {
            ImproveRepository improveRepository = interactor.resourcesRepository;
            // listOfNotNull turns a null driver into an empty list and a driver into a one-element
            // list, so the request never carries a null entry.
            List drivers = kotlin.collections.CollectionsKt.listOfNotNull(legacyDriver);
            courses = (List) Deferred.DefaultImpls.awaitWithDefaults(
                improveRepository.fetchCourses(new ImproveCoursesGetRequest(contextId, drivers, categories)), null, 1, null);
            tutorials = null;
          } else {
            ImproveRepository improveRepository = interactor.resourcesRepository;
            Intrinsics.checkNotNullParameter(improveResourceType, "<this>");
            // Maps by the type's position in its enum: 0 gives no tutorial type, 1 gives ARTICLE,
            // 2 gives VIDEO, and any other position throws NoWhenBranchMatchedException.
            int ordinal = improveResourceType.ordinal();
            TutorialType tutorialType;
            if (ordinal != 0) {
              if (ordinal != 1) {
                if (ordinal != 2) {
                  throw new NoWhenBranchMatchedException();
                }
                tutorialType = TutorialType.VIDEO;
              } else {
                tutorialType = TutorialType.ARTICLE;
              }
            } else {
              tutorialType = null;
            }
            List drivers = kotlin.collections.CollectionsKt.listOfNotNull(legacyDriver);
            tutorials = (List) Deferred.DefaultImpls.awaitWithDefaults(
                improveRepository.fetchTutorials(new ImproveTutorialsGetRequest(contextId, tutorialType, drivers, categories)), null, 1, null);
            courses = null;
          }
          List companyResources;
          // Company resources are fetched only for non-course types, and only when the session
          // company lists the CompanyResources feature key. A null feature list counts as not
          // listing it.
          if (improveResourceType != microCourse && session.company.features != null && session.company.features.contains(ContentCategory.CompanyResources.key)) {
            CompanyResourcesRepository resourcesSource = interactor.companyResourcesRepository;
            Intrinsics.checkNotNullParameter(improveResourceType, "<this>");
            // Same position mapping as for tutorials, but into CompanyResourceType. This request
            // takes the raw legacyDriver, which may be null, rather than a list.
            int ordinal = improveResourceType.ordinal();
            CompanyResourceType companyResourceType;
            if (ordinal != 0) {
              if (ordinal != 1) {
                if (ordinal != 2) {
                  throw new NoWhenBranchMatchedException();
                }
                companyResourceType = CompanyResourceType.VIDEO;
              } else {
                companyResourceType = CompanyResourceType.ARTICLE;
              }
            } else {
              companyResourceType = null;
            }
            companyResources = (List) Deferred.DefaultImpls.awaitWithDefaults(
                resourcesSource.getCompanyResources(new CompanyResourcesGetRequest(legacyDriver, companyResourceType)), null, 1, null);
          } else {
            companyResources = null;
          }
          String companyName = session.company.name;
          Intrinsics.checkNotNullParameter(improveResourceType, "improveResourceType");
          List mappedResources;
          // Courses take priority: tutorials are mapped only when no course list was mapped.
          if (courses == null) {
            mappedResources = null;
          } else {
            mappedResources = ImproveResourceMapper.toMicroCourseItems(courses);
          }
          if (mappedResources == null) {
            if (tutorials == null) {
              mappedResources = null;
            } else {
              mappedResources = ImproveResourceMapper.toResourceItems(tutorials);
            }
          }
          List allResources;
          if (mappedResources == null) {
            allResources = null;
          } else {
            Intrinsics.checkNotNullParameter(mappedResources, "<this>");
            // Kotlin's sortedWith is stable, so the second sort by ResourceOrder decides the final
            // order. ResourceComparator only settles ties among items that ResourceOrder ranks
            // equal.
            allResources = kotlin.collections.CollectionsKt.sortedWith(kotlin.collections.CollectionsKt.sortedWith(mappedResources, new ResourceComparator()), ResourceOrder.INSTANCE);
          }
          List<ImproveResource> companyItems;
          if (companyResources != null) {
            companyItems = ResourceMapper.mapToResources(companyResources);
            // An empty company list is turned into null, so the result never holds an empty
            // company block.
            if (companyItems.isEmpty()) {
              companyItems = null;
            }
          } else {
            companyItems = null;
          }
          // The company block exists only when the company name is present and at least one
          // company item was mapped; otherwise the result carries null.
          ImproveCompanyResources improveCompanyResources =
              companyName != null && companyItems != null ? new ImproveCompanyResources(companyName, companyItems) : null;
          return new ImproveResourcesResult(improveResourceType, allResources, improveCompanyResources);
        } catch (Throwable thrown) {
          // sneakyThrow always throws, so this throw is never reached; it only lets the compiler
          // see that the catch block exits.
          throw sneakyThrow(thrown);
        }
      }
      
      @Override
      public Object invoke(Object continuation) {
        // Builds a fresh task bound to the given continuation and runs its body directly, passing
        // Unit as the prior result.
        return new FetchResourcesTask((kotlin.coroutines.Continuation) continuation).invokeSuspend(Unit.INSTANCE);
      }
      
      public FetchResourcesTask(kotlin.coroutines.Continuation<? super FetchResourcesTask> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
      }
      
      // rethrows checked exceptions without declaring them
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable escapes as it is and the
        // method never returns normally.
        throw (T) thrown;
      }
    }
    // Nothing is fetched in this method itself; the task is built with no continuation, and every
    // repository call sits in invokeSuspend, which runs when the task is invoked.
    return worker.create(new FetchResourcesTask(null));
  }
}
