/*
 * Supplies the SelectionChangesProvider whose selection stream drives the filter badge.
 */
package app.filter2;

import app.filter.SelectionChangesProvider;

public interface FilterBadgeInteractorProvider {
    SelectionChangesProvider getInteractor();
}
