/*
 * Turns three Lazy sources and an isEnabled flag into a FilterWorkerDispatcher wrapping a
 * FilterPresenterImpl, building a new pair on every getInteractor call. The six-argument
 * constructor resolves a bitmask into the flag and forwards to the main constructor, which checks
 * the three handles for null.
 */
package app.di;

import app.filter.AvailableFiltersSource;
import app.filter.CategoriesSource;
import app.filter.FilterInteractor;
import app.filter.FilterPresenter2;
import app.filter.FilterPresenterImpl;
import app.filter.FilterWorkerDispatcher;
import app.filter2.FilterInteractorProvider;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import task.TaskFactory;

public final class FilterDataFactory implements FilterInteractorProvider {

  public final TaskFactory workerFactory;
  public final Lazy<FilterPresenter2> selectedFilterRepository;
  public final Lazy<CategoriesSource> categoriesRepository;
  public final Lazy<AvailableFiltersSource> availableFiltersRepository;
  public final boolean isEnabled;

  public FilterDataFactory(
      TaskFactory workerFactory,
      Lazy<? extends FilterPresenter2> selectedFilterRepositoryWorkerDispatcher,
      Lazy<? extends CategoriesSource> categoriesRepositoryWorkerDispatcher,
      Lazy<? extends AvailableFiltersSource> availableFiltersRepositoryWorkerDispatcher,
      boolean isEnabled
  ) {
    Intrinsics.checkNotNullParameter(workerFactory, "workerFactory");
    Intrinsics.checkNotNullParameter(
        selectedFilterRepositoryWorkerDispatcher,
        "selectedFilterRepositoryWorkerDispatcher"
    );
    Intrinsics.checkNotNullParameter(
        categoriesRepositoryWorkerDispatcher,
        "categoriesRepositoryWorkerDispatcher"
    );
    Intrinsics.checkNotNullParameter(
        availableFiltersRepositoryWorkerDispatcher,
        "availableFiltersRepositoryWorkerDispatcher"
    );
    this.workerFactory = workerFactory;
    // The casts only drop wildcards; values only come out of a Lazy, so each handle yields its
    // declared type.
    this.selectedFilterRepository = (Lazy<FilterPresenter2>) selectedFilterRepositoryWorkerDispatcher;
    this.categoriesRepository = (Lazy<CategoriesSource>) categoriesRepositoryWorkerDispatcher;
    this.availableFiltersRepository =
        (Lazy<AvailableFiltersSource>) availableFiltersRepositoryWorkerDispatcher;
    this.isEnabled = isEnabled;
  }

  // Bit 0x10 of the mask means isEnabled was omitted and defaults to false.
  public FilterDataFactory(
          TaskFactory workerFactory,
          Lazy selectedFilterRepository,
          Lazy categoriesRepository,
          Lazy availableFiltersRepository,
          boolean isEnabled,
          int n
  ) {
    // Example: FeatureComponent passes isEnabled false with n 16. 16 & 0x10 is 16, so false is
    // used. With n 0 the passed isEnabled is kept, and a set bit overrides true as well.
    this(workerFactory, selectedFilterRepository, categoriesRepository, availableFiltersRepository, (n & 0x10) != 0 ? false : isEnabled);
  }

  /**
   * The Lazy handles are read on each call, so every interactor from this factory gets the same
   * selected-filter, available-filter and categories sources, while the presenter and dispatcher
   * are new each time.
   */
  @Override
  public FilterInteractor getInteractor() {
    return new FilterWorkerDispatcher(
        new FilterPresenterImpl(
            selectedFilterRepository.getValue(),
            availableFiltersRepository.getValue(),
            categoriesRepository.getValue(),
            isEnabled
        ),
        workerFactory.getNamed(FilterWorkerDispatcher.class.getSimpleName())
    );
  }

}
