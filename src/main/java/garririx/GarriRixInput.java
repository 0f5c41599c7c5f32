/*
 * Contract for loading a driver's insights, reloading them, and observing driver changes.
 */
package garririx;

import app.observer.ObserverRegistry;
import kotlin.Unit;
import task.Deferred;

public interface GarriRixInput {
    Deferred<InteractorGetResponse> get();

    ObserverRegistry<Unit> driverChanged();

    Deferred<InteractorGetResponse> refreshPages();
}
