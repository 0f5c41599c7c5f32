package interactor;

import app.engagement.DriverCategory;
import kotlin.Unit;
import task.Deferred;

/**
 * The why-suggested dialog's actions on one driver: load it with its story, accept the suggestion
 * (as save does for that classification) or reject it.
 */
public interface PriorityInteractor {
    Deferred<PriorityResult> fetchPriorities();

    Deferred<Unit> fetchSuggestedPriorities(DriverCategory classification);

    Deferred<Unit> fetchManagePriorities();
}
