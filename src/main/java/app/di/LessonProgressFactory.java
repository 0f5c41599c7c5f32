/*
 * Builds a new improve.domain.ImproveDriverInteractor for a given driver id on each
 * createInteractor call. The stored Lazy handles, including the progress registry, are resolved at
 * that point, so every interactor draws on the same sources.
 */
package app.di;

import app.contexts.SelectedContextRepository;
import app.filter.CategoriesSource;
import improve.domain.ImproveDriverInteractor;
import improve.domain.ImproveDriverInteractorContract;
import improve3.CompanyResourcesRepository;
import improve3.ImproveRepository;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.observer.ObserverRegistry;
import rights.AccessRights;
import session.SessionSource;
import task.TaskFactory;
import driver.improve.ImproveDriverProvider;

public final class LessonProgressFactory implements ImproveDriverProvider {

  public final TaskFactory workerFactory;
  public final Lazy<ImproveRepository> lessonRepository;
  public final Lazy<CompanyResourcesRepository> lessonProgressRepository;
  public final Lazy<SelectedContextRepository> contextRepository;
  public final Lazy<CategoriesSource> categoriesRepository;
  public final Lazy<SessionSource> sessionRepository;
  public final Lazy<AccessRights> accessRightsEntity;
  /**
   * Holds the improveLessonProgressChangedObservable argument under a shorter name.
   */
  public final Lazy<ObserverRegistry<Unit>> progressChangedObservable;

  public LessonProgressFactory(
      TaskFactory workerFactory,
      Lazy<? extends ImproveRepository> lessonRepository,
      Lazy<? extends CompanyResourcesRepository> lessonProgressRepository,
      Lazy<? extends SelectedContextRepository> contextRepository,
      Lazy<? extends CategoriesSource> categoriesRepositoryWorkerDispatcher,
      Lazy<? extends SessionSource> sessionRepository,
      Lazy<? extends AccessRights> accessRightsEntity,
      Lazy<? extends ObserverRegistry<Unit>> improveLessonProgressChangedObservable
  ) {
    // lessonRepository and lessonProgressRepository are not checked; a null handle among them
    // throws only when createInteractor reads it.
    Intrinsics.checkNotNullParameter(workerFactory, "workerFactory");
    Intrinsics.checkNotNullParameter(contextRepository, "contextRepository");
    Intrinsics.checkNotNullParameter(
        categoriesRepositoryWorkerDispatcher,
        "categoriesRepositoryWorkerDispatcher"
    );
    Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
    Intrinsics.checkNotNullParameter(accessRightsEntity, "accessRightsEntity");
    Intrinsics.checkNotNullParameter(
        improveLessonProgressChangedObservable,
        "improveLessonProgressChangedObservable"
    );
    this.workerFactory = workerFactory;
    // These casts only drop the wildcard; values only come out of a Lazy, so each handle still
    // yields the declared type.
    this.lessonRepository = (Lazy<ImproveRepository>) lessonRepository;
    this.lessonProgressRepository = (Lazy<CompanyResourcesRepository>) lessonProgressRepository;
    this.contextRepository = (Lazy<SelectedContextRepository>) contextRepository;
    this.categoriesRepository = (Lazy<CategoriesSource>) categoriesRepositoryWorkerDispatcher;
    this.sessionRepository = (Lazy<SessionSource>) sessionRepository;
    this.accessRightsEntity = (Lazy<AccessRights>) accessRightsEntity;
    // The raw Lazy step lets the wildcard handle be cast to the exact ObserverRegistry<Unit> type.
    this.progressChangedObservable =
        (Lazy<ObserverRegistry<Unit>>) (Lazy) improveLessonProgressChangedObservable;
  }

  /**
   * driverId is forwarded unchanged, with no null or empty check. It sits between
   * sessionRepository and accessRightsEntity in the interactor's argument list, an order unlike
   * the constructor's.
   */
  @Override
  public ImproveDriverInteractorContract createInteractor(String driverId) {
    // The worker is fetched by the simple name of the improve.domain ImproveDriverInteractor
    // imported here.
    return new ImproveDriverInteractor(
            workerFactory.getNamed(ImproveDriverInteractor.class.getSimpleName()),
            lessonRepository.getValue(),
            lessonProgressRepository.getValue(),
            contextRepository.getValue(),
            categoriesRepository.getValue(),
            sessionRepository.getValue(),
            driverId,
            accessRightsEntity.getValue(),
            progressChangedObservable.getValue()
    );
  }

}
