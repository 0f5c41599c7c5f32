/*
 * On each createInteractor call, resolves its Lazy handles into a new DriverInteractor keyed by
 * the given category score id, together with a DriverGetRequestFactory built from the selected
 * context and session.
 */
package app.di;

import app.contexts.SelectedContextRepository;
import app.driver.DriverInteractor;
import app.driver.DriverInteractorApi;
import app.driver.DriverRepository;
import app.driver.source.DriverGetRequestFactory;
import app.driver2.DriverInteractorProvider;
import app.filter.CategoriesSource;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import rights.AccessRights;
import session.SessionSource;
import task.TaskFactory;

public final class SelectionPresenterFactory implements DriverInteractorProvider {

  public final TaskFactory workerFactory;
  public final Lazy<AccessRights> accessRightsEntity;
  public final Lazy<CategoriesSource> categoriesRepository;
  public final Lazy<SelectedContextRepository> selectedContextRepository;
  public final Lazy<SessionSource> sessionRepository;
  public final Lazy<DriverRepository> filterRepository;

  public SelectionPresenterFactory(
      TaskFactory workerFactory,
      Lazy<? extends AccessRights> accessRightsEntity,
      Lazy<? extends CategoriesSource> categoriesRepository,
      Lazy<? extends SelectedContextRepository> selectedContextRepository,
      Lazy<? extends SessionSource> sessionRepository,
      Lazy<? extends DriverRepository> filterRepository
  ) {
    // filterRepository is the only argument left unchecked, so a null handle there surfaces when
    // createInteractor reads it.
    Intrinsics.checkNotNullParameter(workerFactory, "workerFactory");
    Intrinsics.checkNotNullParameter(accessRightsEntity, "accessRightsEntity");
    Intrinsics.checkNotNullParameter(categoriesRepository, "categoriesRepository");
    Intrinsics.checkNotNullParameter(
        selectedContextRepository,
        "selectedContextRepository"
    );
    Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
    this.workerFactory = workerFactory;
    // The casts only drop wildcards; a Lazy is only read from, so each handle still yields its
    // declared type.
    this.accessRightsEntity = (Lazy<AccessRights>) accessRightsEntity;
    this.categoriesRepository = (Lazy<CategoriesSource>) categoriesRepository;
    this.selectedContextRepository = (Lazy<SelectedContextRepository>) selectedContextRepository;
    this.sessionRepository = (Lazy<SessionSource>) sessionRepository;
    this.filterRepository = (Lazy<DriverRepository>) filterRepository;
  }

  /**
   * categoryScoreId is forwarded unchanged, with no null or empty check.
   */
  @Override
  public DriverInteractorApi createInteractor(String categoryScoreId) {
    // selectedContextRepository and sessionRepository feed only this request factory;
    // DriverInteractor does not receive them directly.
    final DriverGetRequestFactory requestFactory = new DriverGetRequestFactory(
            selectedContextRepository.getValue(),
            sessionRepository.getValue()
    );
    // The worker name is DriverInteractor's simple class name, the string CommentsPresenterFactory
    // also asks for.
    return new DriverInteractor(
            workerFactory.getNamed(DriverInteractor.class.getSimpleName()),
            accessRightsEntity.getValue(),
            categoriesRepository.getValue(),
            filterRepository.getValue(),
            requestFactory,
            categoryScoreId,
            null, 64
    );
  }

}
