package dialog.managedriver;

import kotlin.Unit;
import priority.PriorityActionRequest;
import task.Deferred;

/**
 * Sets, removes, accepts or rejects a driver priority on the server; each completes once the
 * driver has been reloaded.
 */
public interface DriverPriorityRepository {
    Deferred<Unit> setPriority(PriorityActionRequest request);

    Deferred<Unit> removePriority(PriorityActionRequest request);

    Deferred<Unit> acceptPriority(PriorityActionRequest request);

    Deferred<Unit> rejectPriority(PriorityActionRequest request);
}
