/*
 * Holds a worker source and three Lazy handles. On each createInteractor call it resolves them
 * into a new PrinoTixInteractor bound to the given driver id.
 */
package app.di;

import app.filter.CategoriesSource;
import app.prinotix.PrinoTixInteractorProvider;
import improve.course.CourseRepository;
import improve.course.PrinoTixInteractor;
import improve.course.PrinoTixInteractorContract;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.observer.ObserverRegistry;
import task.TaskFactory;

/**
 * Creates one PrinoTixInteractor per driver id. Every interactor reads the progress
 * observable from the same Lazy, so they all share whatever registry it yields.
 */
public final class ProgressPresenterFactory implements PrinoTixInteractorProvider {

  public final TaskFactory workerFactory;
  public final Lazy<CategoriesSource> categoriesRepository;
  public final Lazy<CourseRepository> progressRepository;
  public final Lazy<ObserverRegistry<Unit>> progressChangedObservable;

  public ProgressPresenterFactory(
      TaskFactory workerFactory,
      Lazy<? extends CategoriesSource> categoriesRepositoryWorkerDispatcher,
      Lazy<? extends CourseRepository> progressRepository,
      Lazy<? extends ObserverRegistry<Unit>> improveLessonProgressChangedObservable
  ) {
    // progressRepository is the one handle not checked here; if it is null, createInteractor
    // throws when it reads it.
    Intrinsics.checkNotNullParameter(workerFactory, "workerFactory");
    Intrinsics.checkNotNullParameter(
        categoriesRepositoryWorkerDispatcher,
        "categoriesRepositoryWorkerDispatcher"
    );
    Intrinsics.checkNotNullParameter(
        improveLessonProgressChangedObservable,
        "improveLessonProgressChangedObservable"
    );
    this.workerFactory = workerFactory;
    // Like the line below, this cast only drops the wildcard, since a Lazy is only read from.
    this.categoriesRepository = (Lazy<CategoriesSource>) categoriesRepositoryWorkerDispatcher;
    this.progressRepository = (Lazy<CourseRepository>) progressRepository;
    // The raw Lazy cast drops the wildcard on the registry handle.
    this.progressChangedObservable =
        (Lazy<ObserverRegistry<Unit>>) (Lazy) improveLessonProgressChangedObservable;
  }

  /**
   * driverId is passed through with no check. The interactor takes progressRepository before
   * categoriesRepository, the reverse of the constructor order; the two have different types, so a
   * swap would not compile.
   */
  @Override
  public PrinoTixInteractorContract createInteractor(String driverId) {
    return new PrinoTixInteractor(
            workerFactory.getNamed(PrinoTixInteractor.class.getSimpleName()),
            progressRepository.getValue(),
            categoriesRepository.getValue(),
            driverId,
            progressChangedObservable.getValue()
    );
  }

}
