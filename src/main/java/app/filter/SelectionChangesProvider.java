/*
 * Exposes a registry of observers of SelectedFilter values.
 */
package app.filter;

import app.observer.ObserverRegistry;

public interface SelectionChangesProvider {
    ObserverRegistry<SelectedFilter> getSelectionChanges();
}
