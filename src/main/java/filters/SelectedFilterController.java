/*
 * Contract for the current filter selection: read it, restore the initial one, replace it from a
 * request, or reset state.
 */
package filters;

import app.filter.SelectedFilterRequest;
import app.filter.SelectedFilterResponse;
import data.Repository;

public interface SelectedFilterController extends Repository {
    SelectedFilterResponse getSelectedFilter();

    SelectedFilterResponse resetFilter();

    SelectedFilterResponse setSelectedFilter(SelectedFilterRequest selectedFilterRequest);

    void resetState();
}
