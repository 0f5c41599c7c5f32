/*
 * Collects the lazily held sources the improve flow needs and, on each getInteractor call,
 * resolves them into a new improve3.ImproveInteractor along with an AverageModeProvider built from
 * the selected context and session. Two handles share the SelectedContextRepository type and two
 * share ObserverRegistry<Unit>. Each pair is kept apart only by field and argument position.
 */
package app.di;

import app.contexts.SelectedContextRepository;
import app.course.FeaturedCourseRepository;
import app.driver.source.AverageModeProvider;
import app.engagement.EngagementDataSource;
import app.filter.CategoriesSource;
import app.improve.ImproveInteractorProvider;
import improve.course.CourseRepository;
import improve3.CompanyResourcesRepository;
import improve3.ImproveRepository;
import improve3.ImproveSettings;
import improve3.ImproveUseCase;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.observer.ObserverRegistry;
import rights.AccessRights;
import session.SessionSource;
import task.TaskFactory;

public final class LessonPresenterFactory implements ImproveInteractorProvider {

  public final TaskFactory workerFactory;
  public final Lazy<ImproveSettings> lessonRepository;
  public final Lazy<ImproveRepository> progressRepository;
  /**
   * This handle is passed straight to the interactor, unlike selectedContextRepository, which only
   * feeds the AverageModeProvider.
   */
  public final Lazy<SelectedContextRepository> contextRepository;
  public final Lazy<FeaturedCourseRepository> lessonStateRepository;
  public final Lazy<CompanyResourcesRepository> lessonProgressRepository;
  public final Lazy<CourseRepository> progressRepository2;
  public final Lazy<CategoriesSource> categoriesRepository;
  /**
   * Used only to build the AverageModeProvider, together with sessionRepository.
   */
  public final Lazy<SelectedContextRepository> selectedContextRepository;
  public final Lazy<SessionSource> sessionRepository;
  public final Lazy<EngagementDataSource> lessonListRepository;
  public final Lazy<ObserverRegistry<Unit>> onContextSelectionChangedObservable;
  public final Lazy<AccessRights> accessRightsEntity;
  public final Lazy<ObserverRegistry<Unit>> improveLessonProgressChangedObservable;

  public LessonPresenterFactory(
      TaskFactory workerFactory,
      Lazy<? extends ImproveSettings> lessonRepository,
      Lazy<? extends ImproveRepository> progressRepository,
      Lazy<? extends SelectedContextRepository> contextRepository,
      Lazy<? extends FeaturedCourseRepository> lessonStateRepository,
      Lazy<? extends CompanyResourcesRepository> lessonProgressRepository,
      Lazy<? extends CourseRepository> progressRepository2,
      Lazy<? extends CategoriesSource> categoriesRepositoryWorkerDispatcher,
      Lazy<? extends SelectedContextRepository> selectedContextRepository,
      Lazy<? extends SessionSource> sessionRepository,
      Lazy<? extends EngagementDataSource> lessonListRepository,
      Lazy<? extends ObserverRegistry<Unit>> onContextSelectionChangedObservable,
      Lazy<? extends AccessRights> accessRightsEntity,
      Lazy<? extends ObserverRegistry<Unit>> improveLessonProgressChangedObservable
  ) {
    // lessonRepository, progressRepository, lessonStateRepository, lessonProgressRepository,
    // progressRepository2 and lessonListRepository are not checked here, so a null one throws only
    // when getInteractor reads it.
    Intrinsics.checkNotNullParameter(workerFactory, "workerFactory");
    Intrinsics.checkNotNullParameter(contextRepository, "contextRepository");
    Intrinsics.checkNotNullParameter(
        categoriesRepositoryWorkerDispatcher,
        "categoriesRepositoryWorkerDispatcher"
    );
    Intrinsics.checkNotNullParameter(
        selectedContextRepository,
        "selectedContextRepository"
    );
    Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
    Intrinsics.checkNotNullParameter(
        onContextSelectionChangedObservable,
        "onContextSelectionChangedObservable"
    );
    Intrinsics.checkNotNullParameter(accessRightsEntity, "accessRightsEntity");
    Intrinsics.checkNotNullParameter(
        improveLessonProgressChangedObservable,
        "improveLessonProgressChangedObservable"
    );
    this.workerFactory = workerFactory;
    // These casts only drop the wildcard; values only come out of a Lazy, so each handle still
    // yields the declared type.
    this.lessonRepository = (Lazy<ImproveSettings>) lessonRepository;
    this.progressRepository = (Lazy<ImproveRepository>) progressRepository;
    this.contextRepository = (Lazy<SelectedContextRepository>) contextRepository;
    this.lessonStateRepository = (Lazy<FeaturedCourseRepository>) lessonStateRepository;
    this.lessonProgressRepository = (Lazy<CompanyResourcesRepository>) lessonProgressRepository;
    this.progressRepository2 = (Lazy<CourseRepository>) progressRepository2;
    this.categoriesRepository = (Lazy<CategoriesSource>) categoriesRepositoryWorkerDispatcher;
    this.selectedContextRepository = (Lazy<SelectedContextRepository>) selectedContextRepository;
    this.sessionRepository = (Lazy<SessionSource>) sessionRepository;
    this.lessonListRepository = (Lazy<EngagementDataSource>) lessonListRepository;
    // Going through the raw Lazy type lets the wildcard handle be cast to the exact registry type;
    // the progress registry below is handled the same way.
    this.onContextSelectionChangedObservable =
        (Lazy<ObserverRegistry<Unit>>) (Lazy) onContextSelectionChangedObservable;
    this.accessRightsEntity = (Lazy<AccessRights>) accessRightsEntity;
    this.improveLessonProgressChangedObservable =
        (Lazy<ObserverRegistry<Unit>>) (Lazy) improveLessonProgressChangedObservable;
  }

  /**
   * Nothing is kept between calls: each interactor gets its own AverageModeProvider, while the
   * Lazy handles yield the same underlying sources to every interactor.
   */
  @Override
  public ImproveUseCase getInteractor() {
    // Only this provider sees sessionRepository; the interactor receives no session source
    // directly.
    final AverageModeProvider averageModeProvider = new AverageModeProvider(
        selectedContextRepository.getValue(),
        sessionRepository.getValue()
    );
    // The arguments follow the interactor's order, not the constructor's: the progress registry
    // comes before the context-selection registry. Both have type ObserverRegistry<Unit>, so
    // swapping them still compiles. The same holds for contextRepository and the
    // AverageModeProvider's context source.
    return new improve3.ImproveInteractor(
        workerFactory.getNamed(improve3.ImproveInteractor.class.getSimpleName()),
        lessonRepository.getValue(),
        progressRepository.getValue(),
        contextRepository.getValue(),
        lessonStateRepository.getValue(),
        lessonProgressRepository.getValue(),
        progressRepository2.getValue(),
        categoriesRepository.getValue(),
        lessonListRepository.getValue(),
        averageModeProvider,
        accessRightsEntity.getValue(),
        improveLessonProgressChangedObservable.getValue(),
        onContextSelectionChangedObservable.getValue()
    );
  }

}
