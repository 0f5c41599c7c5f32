package app.filter;

import app.observer.ObserverRegistry;
import task.Deferred;

/**
 * The selected comment filter as the screens see it (SelectedFilterDispatcher runs it on a
 * worker). loadSelectedFilter and getFilterSelectionChangedObservable are the names some callers
 * use for getResults and getSelectedFilter.
 */
public interface FilterPresenter2 extends SelectedFilterRepository {
    default Deferred<SelectedFilterResponse> loadSelectedFilter() {
        return getResults();
    }

    default ObserverRegistry<SelectedFilter> getFilterSelectionChangedObservable() {
        return getSelectedFilter();
    }
}
