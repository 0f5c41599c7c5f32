/*
 * Actions a filter screen can take. Each returns the resulting FilterState to render.
 */
package app.filter;

public interface FilterPresenter {
    FilterState submitSelectedFilter();
    FilterState selectCategory(Category category);
    FilterState selectFilter(Filter filter);
    FilterState resetFilters();
    FilterState restoreOriginal();
    FilterState loadInitialState();
}
