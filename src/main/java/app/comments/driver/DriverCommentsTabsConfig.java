/*
 * Contract for preparing the driver comments tabs: build resolves a category request
 * asynchronously, and two observables report filter-selection changes and driver changes.
 */
package app.comments.driver;

import app.filter.SelectedFilter;

import app.observer.ObserverRegistry;

import kotlin.Unit;

import task.Deferred;

public interface DriverCommentsTabsConfig {
    Deferred < InteractorBuildResponse > build(BuildRequest buildRequest) throws CategoryNotFoundException;

    ObserverRegistry<SelectedFilter> getFilterSelectionChangedObservable();

    ObserverRegistry<Unit> getDriverChangedObservable();
}
