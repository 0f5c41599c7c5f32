/*
 * Builds the comments-tabs config interactor and three factories around it, all of which receive
 * one SelectedFilterDispatcher. createPresenter must run first: it creates the Lazy holding that
 * dispatcher, resolves it at once, and stores it in the field that createFilterPresenter,
 * createCommentsPresenter and createFilterStore hand to their factories. The other dependencies
 * stay as Lazy handles and are resolved only when a builder or a returned factory reads them.
 */
package app.di;

import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;
import app.comment2.CommentsInteractor2;
import app.comments.driver.DriverCommentsTabsConfig;
import app.comments.driver.DriverCommentsTabsConfigInteractor;
import app.comments.driver2.DriverCommentsComponent;
import app.comments2.CommentMapper;
import app.contexts.SelectedContextRepository;
import app.driver.DriverRepository;
import app.driver.source.DriverGetRequestFactory;
import app.filter.CategoriesSource;
import app.filter.Filter.StatusFilter.StatusOption;
import app.filter2.FilterBadgeInteractorProvider;
import app.filter2.FilterInteractorProvider;
import filters.AvailableFiltersDispatcher;
import filters.AvailableFiltersImpl;
import filters.SelectedFilterDispatcher;
import filters.SelectedFilterStore;
import java.util.List;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import app.observer.ObserverRegistry;
import rights.AccessRights;
import session.SessionSource;
import task.Launcher;
import task.TaskFactory;

public final class FeatureComponent implements DriverCommentsComponent {

  public final TaskFactory workerFactory;
  public final Lazy<Launcher> observableWorker;
  public final Lazy<CategoriesSource> categoriesRepository;
  public final Lazy<CommentsInteractor2> commentsRepository;
  public final Lazy<SelectedContextRepository> selectedContextRepository;
  public final Lazy<SessionSource> sessionRepository;
  public final Lazy<ObserverRegistry<Unit>> onCommentsPageDataChangedObservable;
  public final Lazy<AccessRights> accessRightsEntity;
  public final Lazy<DriverRepository> selectedContextRepositoryExtra;
  // Created by createPresenter() and shared with the other factories.
  public Lazy<SelectedFilterDispatcher> selectedFilterRepositoryWorkerDispatcher;

  /**
   * The order is fixed here as closed, all, active. This one list object is passed to every
   * AvailableFiltersImpl this component creates.
   */
  public final List<StatusOption> categoryList = CollectionsKt.listOf(
      StatusOption.ClosedStatusOption.INSTANCE,
      StatusOption.AllStatusOption.INSTANCE,
      StatusOption.ActiveStatusOption.INSTANCE
  );

  public FeatureComponent(
      TaskFactory workerFactory,
      Lazy<? extends Launcher> observableWorker,
      Lazy<? extends CategoriesSource> categoriesRepositoryWorkerDispatcher,
      Lazy<? extends CommentsInteractor2> commentsRepository,
      Lazy<? extends SelectedContextRepository> selectedContextRepository,
      Lazy<? extends SessionSource> sessionRepository,
      Lazy<? extends ObserverRegistry<Unit>> onCommentsPageDataChangedObservable,
      Lazy<? extends AccessRights> accessRightsEntity,
      Lazy<? extends DriverRepository> selectedContextRepositoryExtra
  ) {
    // A null in any checked argument throws here. selectedContextRepositoryExtra is not checked,
    // so a null handle there surfaces only at createPresenter's getValue.
    Intrinsics.checkNotNullParameter(workerFactory, "workerFactory");
    Intrinsics.checkNotNullParameter(observableWorker, "observableWorker");
    Intrinsics.checkNotNullParameter(
        categoriesRepositoryWorkerDispatcher,
        "categoriesRepositoryWorkerDispatcher"
    );
    Intrinsics.checkNotNullParameter(commentsRepository, "commentsRepository");
    Intrinsics.checkNotNullParameter(selectedContextRepository, "selectedContextRepository");
    Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
    Intrinsics.checkNotNullParameter(
        onCommentsPageDataChangedObservable,
        "onCommentsPageDataChangedObservable"
    );
    Intrinsics.checkNotNullParameter(accessRightsEntity, "accessRightsEntity");
    this.workerFactory = workerFactory;
    this.observableWorker = (Lazy<Launcher>) observableWorker;
    this.categoriesRepository = (Lazy<CategoriesSource>) categoriesRepositoryWorkerDispatcher;
    this.commentsRepository = (Lazy<CommentsInteractor2>) commentsRepository;
    this.selectedContextRepository = (Lazy<SelectedContextRepository>) selectedContextRepository;
    this.sessionRepository = (Lazy<SessionSource>) sessionRepository;
    // Going through the raw Lazy type lets the wildcard handle be cast to the exact registry type.
    this.onCommentsPageDataChangedObservable =
        (Lazy<ObserverRegistry<Unit>>) (Lazy) onCommentsPageDataChangedObservable;
    this.accessRightsEntity = (Lazy<AccessRights>) accessRightsEntity;
    this.selectedContextRepositoryExtra = (Lazy<DriverRepository>) selectedContextRepositoryExtra;
  }

  /**
   * Each call creates a new Lazy and replaces the field. Factories returned earlier keep the
   * previous dispatcher, while ones created afterwards get the new one.
   */
  @Override
  public DriverCommentsTabsConfig createPresenter() {
    // The dispatcher wraps a SelectedFilterStore fed by observableWorker and runs on a worker
    // named after SelectedFilterDispatcher. The getValue call a few lines below builds it
    // immediately rather than on first use elsewhere.
    selectedFilterRepositoryWorkerDispatcher = LazyKt.lazy(
        () -> new SelectedFilterDispatcher(
            new SelectedFilterStore(
                null,
                observableWorker.getValue(),
                null,
                5
            ),
            null,
            workerFactory.getNamed(SelectedFilterDispatcher.class.getSimpleName()), 2
        )
    );
    final DriverGetRequestFactory requestFactory = new DriverGetRequestFactory(
        selectedContextRepository.getValue(),
        sessionRepository.getValue()
    );
    // The tabs interactor gets the dispatcher already resolved, the DriverRepository from
    // selectedContextRepositoryExtra, and the request factory built just above from the context
    // and session handles.
    return new DriverCommentsTabsConfigInteractor(
        workerFactory.getNamed(DriverCommentsTabsConfigInteractor.class.getSimpleName()),
        accessRightsEntity.getValue(),
        categoriesRepository.getValue(),
        selectedFilterRepositoryWorkerDispatcher.getValue(),
        selectedContextRepositoryExtra.getValue(),
        requestFactory,
            null, null, 192);
  }

  /**
   * Relies on createPresenter having run: until then the dispatcher field is null, and
   * FilterDataFactory's constructor check rejects it. The AvailableFiltersDispatcher Lazy is built
   * per call and resolved only when the returned factory's getInteractor reads it. Its worker
   * comes from the global PromiseConfig.workerFactory, cast to PromiseWorkers, not from this
   * component's workerFactory.
   */
  @Override
  public FilterInteractorProvider createFilterPresenter() {
    // The trailing false and 16 go to FilterDataFactory's masked constructor, where 16 sets bit
    // 0x10, so isEnabled ends up false.
    return new FilterDataFactory(
            workerFactory,
            selectedFilterRepositoryWorkerDispatcher,
            categoriesRepository,
            LazyKt.lazy(
                    () -> new AvailableFiltersDispatcher(
                            new AvailableFiltersImpl(
                                    accessRightsEntity.getValue(),
                                    categoryList
                            ),
                            ((PromiseWorkers) PromiseConfig.workerFactory)
                                    .getNamed(
                                            AvailableFiltersDispatcher.class.getSimpleName()
                                    )
                    )
            ),
            false,
            16
    );
  }

  /**
   * This also needs createPresenter to have run first, since it forwards the dispatcher field as
   * it stands at call time.
   */
  @Override
  public CommentMapper createCommentsPresenter() {
    return new CommentsViewProvider(
        workerFactory,
        (Lazy) commentsRepository,
        selectedFilterRepositoryWorkerDispatcher,
        selectedContextRepository,
        sessionRepository,
        categoriesRepository,
        onCommentsPageDataChangedObservable,
        true
    );
  }

  /**
   * The same ordering rule applies here. FilterStoreFactory keeps whatever dispatcher Lazy the
   * field holds now, which is null if createPresenter has not run, and its constructor does not
   * check it.
   */
  @Override
  public FilterBadgeInteractorProvider createFilterStore() {
    return new FilterStoreFactory(
        workerFactory,
        selectedFilterRepositoryWorkerDispatcher
    );
  }

}
