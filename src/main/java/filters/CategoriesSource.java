/*
 * Supplies the raw category records asynchronously as a Deferred FetchResponse.
 */
package filters;

import task.Deferred;

public interface CategoriesSource {
    Deferred<FetchResponse> fetchCategories();
}
