/*
 * Contract for the overview screen: fetch or refresh the combined response, plus three Unit change
 * notifications.
 */
package app.engagement;

import app.observer.ObserverRegistry;
import kotlin.Unit;
import task.Deferred;

public interface OverviewSource {
    Deferred<InteractorGetResponse> get();
    Deferred<InteractorGetResponse> refreshPages();
    ObserverRegistry<Unit> getContextSelectionChangedObservable();
    ObserverRegistry<Unit> getDriversChangedObservable();
    ObserverRegistry<Unit> getSurveyResponsesInvalidatedObservable();
}
