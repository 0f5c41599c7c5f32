/*
 * Repository contract for selected-filter results: apply, fetch and clear each return a Deferred
 * response. It also exposes an observer registry of SelectedFilter values and a reset call.
 */
package app.filter;

import data.Repository;
import app.observer.ObserverRegistry;
import task.Deferred;

public interface SelectedFilterRepository extends Repository {
    Deferred<SelectedFilterResponse> applyFilter(SelectedFilterRequest request);

    Deferred<SelectedFilterResponse> getResults();

    Deferred<SelectedFilterResponse> clearSelection();

    ObserverRegistry<SelectedFilter> getSelectedFilter();

    void resetState();
}
