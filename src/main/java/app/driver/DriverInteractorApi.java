/*
 * Exposes a deferred fetch of one driver's response and a registry that signals driver changes.
 */
package app.driver;

import app.observer.ObserverRegistry;

import kotlin.Unit;

import task.Deferred;

public interface DriverInteractorApi {

    ObserverRegistry<Unit> getDriverChanged();

    Deferred<InteractorGetResponse> get();
}
