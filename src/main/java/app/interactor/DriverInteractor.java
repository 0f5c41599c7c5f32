package app.interactor;

import app.engagement.DriverCategory;
import interactor.PriorityInteractor;
import kotlin.Unit;
import task.Deferred;

/**
 * Manages one driver's priority: load the driver, make it a priority (accepting it when it was
 * suggested) or remove it.
 */
public interface DriverInteractor extends PriorityInteractor {
    Deferred<DriverResult> load();

    Deferred<Unit> save(DriverCategory classification);

    Deferred<Unit> remove();
}
