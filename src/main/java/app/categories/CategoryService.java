/*
 * Synchronous category fetch; implementations may block the calling thread.
 */
package app.categories;

import filters.FetchResponse;

public interface CategoryService {
    FetchResponse fetchCategories();
}
