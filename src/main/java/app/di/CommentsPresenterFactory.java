/*
 * Wires the dependencies for a per-driver GarriRixInteractor. The constructor stores Lazy handles
 * without resolving them. createInteractor reads each handle, builds a DriverGetRequestFactory
 * from the selected context and session, and passes everything plus the driver id to a new
 * interactor. Each call returns a fresh interactor, while the sources behind the Lazy handles are
 * the same on every call.
 */
package app.di;

import app.comment2.CommentsInteractor2;
import app.contexts.SelectedContextRepository;
import app.driver.DriverInteractor;
import app.driver.DriverRepository;
import app.driver.source.DriverGetRequestFactory;
import app.filter.CategoriesSource;
import garririx.GarriRixInput;
import garririx.GarriRixInteractor;
import drivers.GarriRixInteractorProvider;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import rights.AccessRights;
import session.SessionSource;
import task.TaskFactory;

/**
 * Builds a GarriRixInteractor for one driver id per call. Every Lazy dependency is resolved
 * when createInteractor runs.
 */
public final class CommentsPresenterFactory implements GarriRixInteractorProvider {

  /**
   * The worker source is taken directly, not through a Lazy, and is asked for a named worker on
   * every createInteractor call.
   */
  public final TaskFactory workerFactory;
  public final Lazy<SelectedContextRepository> selectedContextRepository;
  public final Lazy<SessionSource> sessionRepository;
  public final Lazy<AccessRights> accessRightsEntity;
  public final Lazy<CategoriesSource> categoriesRepository;
  public final Lazy<CommentsInteractor2> commentsRepository;
  public final Lazy<DriverRepository> filterRepository;

  public CommentsPresenterFactory(
      TaskFactory workerFactory,
      Lazy<? extends SelectedContextRepository> selectedContextRepository,
      Lazy<? extends SessionSource> sessionRepository,
      Lazy<? extends AccessRights> accessRightsEntity,
      Lazy<? extends CategoriesSource> categoriesRepository,
      Lazy<? extends DriverRepository> filterRepository,
      Lazy<? extends CommentsInteractor2> commentsRepository
  ) {
    // Each of these checks throws at construction, naming the parameter, when that handle is null,
    // so a wiring mistake shows up here instead of inside createInteractor.
    Intrinsics.checkNotNullParameter(workerFactory, "workerFactory");
    Intrinsics.checkNotNullParameter(selectedContextRepository, "selectedContextRepository");
    Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
    Intrinsics.checkNotNullParameter(accessRightsEntity, "accessRightsEntity");
    Intrinsics.checkNotNullParameter(categoriesRepository, "categoriesRepository");
    Intrinsics.checkNotNullParameter(commentsRepository, "commentsRepository");
    this.workerFactory = workerFactory;
    // The casts only drop the wildcard: values are only read out of a Lazy, so whatever a handle
    // yields still has the declared type.
    this.selectedContextRepository = (Lazy<SelectedContextRepository>) selectedContextRepository;
    this.sessionRepository = (Lazy<SessionSource>) sessionRepository;
    this.accessRightsEntity = (Lazy<AccessRights>) accessRightsEntity;
    this.categoriesRepository = (Lazy<CategoriesSource>) categoriesRepository;
    this.filterRepository = (Lazy<DriverRepository>) filterRepository;
    this.commentsRepository = (Lazy<CommentsInteractor2>) commentsRepository;
  }

  @Override
  public GarriRixInput createInteractor(String driverId) {
    // selectedContextRepository and sessionRepository are read here and again below. Both reads go
    // through the same Lazy, so the request factory and the interactor work against one repository
    // of each kind.
    final DriverGetRequestFactory requestFactory = new DriverGetRequestFactory(
            selectedContextRepository.getValue(),
            sessionRepository.getValue()
    );
    // The worker is named after DriverInteractor, not GarriRixInteractor, so this name
    // matches the one SelectionPresenterFactory asks for. driverId is forwarded as given, with no
    // null or empty check here.
    return new GarriRixInteractor(
            workerFactory.getNamed(DriverInteractor.class.getSimpleName()),
            selectedContextRepository.getValue(),
            sessionRepository.getValue(),
            accessRightsEntity.getValue(),
            categoriesRepository.getValue(),
            requestFactory,
            filterRepository.getValue(),
            commentsRepository.getValue(),
            driverId,
            null, 512
    );
  }

}
