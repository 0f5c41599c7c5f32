package priority;

import data.Repository;
import kotlin.Unit;
import task.Deferred;

/**
 * Sets, removes, accepts or rejects a driver priority; each completes once the driver is reloaded.
 */
public interface PriorityRepository extends Repository {
    Deferred<Unit> setPriority(PriorityActionRequest request);

    Deferred<Unit> acceptPriority(PriorityActionRequest request);

    Deferred<Unit> rejectPriority(PriorityActionRequest request);

    Deferred<Unit> removePriority(PriorityActionRequest request);
}
