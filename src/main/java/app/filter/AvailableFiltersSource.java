/*
 * Supplies the available filters as a Deferred result and lets callers reset the source's state.
 */
package app.filter;

import data.Repository;
import task.Deferred;

public interface AvailableFiltersSource extends Repository {
    Deferred<AvailableFiltersResponse> get();

    void resetState();
}
