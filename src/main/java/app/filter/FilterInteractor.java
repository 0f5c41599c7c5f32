/*
 * Filter screen operations, each returning a Deferred that later yields the resulting FilterState.
 */
package app.filter;

import task.Deferred;

public interface FilterInteractor {

    Deferred<FilterState> saveSelection();

    Deferred<FilterState> filterSelected(Filter filter);

    Deferred<FilterState> categorySelected(Category category);

    Deferred<FilterState> discardSelection();

    Deferred<FilterState> resetSelection();

    Deferred<FilterState> getCurrentState();

}
