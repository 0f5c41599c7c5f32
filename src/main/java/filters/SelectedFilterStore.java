/*
 * Keeps the current SelectedFilter in memory and posts every change to an observer registry.
 * selectFilter is the shared path for setSelectedFilter and resetFilter: it stores the filter,
 * posts it and wraps it in a response. resetState instead sets an empty filter, and
 * getSelectedFilter only reads.
 */
package filters;

import app.filter.SelectedFilter;
import app.filter.SelectedFilterRequest;
import app.filter.SelectedFilterResponse;
import app.observer.ObservableWorkerDispatcher;
import app.observer.ObserverRegistry;
import kotlin.jvm.internal.Intrinsics;
import task.Launcher;

public final class SelectedFilterStore implements SelectedFilterController {
    public final SelectedFilter initialSelectedFilter;
    public final ObserverRegistry<SelectedFilter> filterSelectionChangedObservable;
    public SelectedFilter selectedFilter;

    @Override
    public void resetState() {
        // Built exactly as the constructor's default initial filter. When a custom initial filter
        // was supplied, resetState and resetFilter therefore leave different selections.
        SelectedFilter emptyFilter = new SelectedFilter(null, null, null, null, null, null, 63);
        this.selectedFilter = emptyFilter;
        this.filterSelectionChangedObservable.postValue(emptyFilter);
    }

    @Override
    public SelectedFilterResponse resetFilter() {
        return selectFilter(this.initialSelectedFilter);
    }

    /**
     * Mask bit value 1 replaces initialSelectedFilter with the empty default, and bit value 4
     * creates an ObservableWorkerDispatcher on the launcher. For example, mask 5 applies both
     * defaults. The launcher is only used for that default registry, yet it is always
     * null-checked.
     */
    public SelectedFilterStore(SelectedFilter initialSelectedFilter, Launcher launcher, ObserverRegistry observerRegistry, int mask) {
        if ((mask & 1) != 0) {
            initialSelectedFilter = new SelectedFilter(null, null, null, null, null, null, 63);
        }
        ObserverRegistry observable = observerRegistry;
        if ((mask & 4) != 0) {
            observable = new ObservableWorkerDispatcher(launcher, null, 2);
        }
        Intrinsics.checkNotNullParameter(initialSelectedFilter, "initialSelectedFilter");
        Intrinsics.checkNotNullParameter(launcher, "observableWorker");
        Intrinsics.checkNotNullParameter(observable, "filterSelectionChangedObservable");
        this.initialSelectedFilter = initialSelectedFilter;
        this.filterSelectionChangedObservable = observable;
        // The current selection starts equal to the initial one, so getSelectedFilter works before
        // any set call.
        this.selectedFilter = initialSelectedFilter;
    }

    @Override
    public SelectedFilterResponse setSelectedFilter(SelectedFilterRequest selectedFilterRequest) {
        Intrinsics.checkNotNullParameter(selectedFilterRequest, "selectedFilterRequest");
        return selectFilter(selectedFilterRequest.selectedFilter);
    }

    @Override
    public SelectedFilterResponse getSelectedFilter() {
        return new SelectedFilterResponse(this.selectedFilter);
    }

    /**
     * The field is assigned before postValue, so an observer that reads the store in its callback
     * already sees the new filter.
     */
    public final SelectedFilterResponse selectFilter(SelectedFilter filter) {
        this.selectedFilter = filter;
        this.filterSelectionChangedObservable.postValue(filter);
        return new SelectedFilterResponse(this.selectedFilter);
    }
}
