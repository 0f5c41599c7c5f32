/*
 * Builds a SelectionChangesSource over the selected-filter source each time getInteractor is
 * called.
 */
package app.di;

import app.filter.FilterPresenter2;
import app.filter.SelectionChangesProvider;
import app.filter.SelectionChangesSource;
import app.filter2.FilterBadgeInteractorProvider;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import task.TaskFactory;

public final class FilterStoreFactory implements FilterBadgeInteractorProvider {

  public final TaskFactory workerFactory;
  public final Lazy<FilterPresenter2> selectedFilterRepository;

  public FilterStoreFactory(
      TaskFactory workerFactory,
      Lazy<? extends FilterPresenter2> selectedFilterRepository
  ) {
    Intrinsics.checkNotNullParameter(workerFactory, "workerFactory");
    this.workerFactory = workerFactory;
    this.selectedFilterRepository = (Lazy<FilterPresenter2>) selectedFilterRepository;
  }

  /**
   * The Lazy is read here, not in the constructor, which does not check it, so a null handle fails
   * only at this call.
   */
  @Override
  public SelectionChangesProvider getInteractor() {
    return new SelectionChangesSource(
        selectedFilterRepository.getValue(),
        null, 2
    );
  }
}
