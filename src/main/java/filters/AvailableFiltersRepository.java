/*
 * Contract for producing the available filter options synchronously and clearing their state.
 */
package filters;

import app.filter.AvailableFiltersResponse;
import data.Repository;

public interface AvailableFiltersRepository extends Repository {
    AvailableFiltersResponse get();

    void resetState();
}
