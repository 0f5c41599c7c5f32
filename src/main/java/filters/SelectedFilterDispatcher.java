/*
 * Exposes a SelectedFilterController through FilterPresenter2 by running each controller call as a
 * coroutine on the Launcher. applyFilter, clearSelection and getResults return Deferred responses,
 * and resetState fires and forgets. getSelectedFilter returns the observer registry held here,
 * which is the store's own when the default is taken.
 */
package filters;

import app.filter.FilterPresenter2;
import app.filter.SelectedFilter;
import app.filter.SelectedFilterRequest;
import app.filter.SelectedFilterResponse;
import app.observer.ObserverRegistry;
import kotlin.jvm.internal.Intrinsics;
import task.Deferred;
import task.Launcher;

public final class SelectedFilterDispatcher implements FilterPresenter2 {
    public final SelectedFilterController controller;
    public final ObserverRegistry<SelectedFilter> filterSelectionChangedObservable;
    public final Launcher worker;

    /**
     * When bit value 2 is set in mask, the given registry is ignored and read from the controller.
     * The controller must then be a SelectedFilterStore, or the cast throws ClassCastException.
     */
    public SelectedFilterDispatcher(SelectedFilterController selectedFilterController, ObserverRegistry observerRegistry, Launcher launcher, int mask) {
        if ((mask & 2) != 0) {
            observerRegistry = ((SelectedFilterStore) selectedFilterController).filterSelectionChangedObservable;
        }
        Intrinsics.checkNotNullParameter(observerRegistry, "filterSelectionChangedObservable");
        Intrinsics.checkNotNullParameter(launcher, "worker");
        this.controller = selectedFilterController;
        this.filterSelectionChangedObservable = observerRegistry;
        this.worker = launcher;
    }

    @Override
    public Deferred<SelectedFilterResponse> applyFilter(SelectedFilterRequest selectedFilterRequest) {
        return this.worker.create(new SetSelectedFilterContinuation(this, selectedFilterRequest, null));
    }

    /**
     * Restores the controller's initial filter; this is not the same as resetState below.
     */
    @Override
    public Deferred<SelectedFilterResponse> clearSelection() {
        return this.worker.create(new ResetFilterContinuation(this, null));
    }

    @Override
    public Deferred<SelectedFilterResponse> getResults() {
        return this.worker.create(new GetSelectedFilterContinuation(this, null));
    }

    @Override
    public ObserverRegistry<SelectedFilter> getSelectedFilter() {
        return this.filterSelectionChangedObservable;
    }

    /**
     * Installs an empty filter through the controller's resetState, with no Deferred returned to
     * wait on.
     */
    @Override
    public void resetState() {
        this.worker.execute(new ResetSelectedFilterContinuation(this, null));
    }
}
