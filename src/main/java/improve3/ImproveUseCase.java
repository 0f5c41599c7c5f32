/*
 * Operations the Improve overview needs: get or refresh a built response, store the
 * priority-expanded flag, and expose two change observers.
 */
package improve3;

import app.observer.ObserverRegistry;
import kotlin.Unit;
import task.Deferred;

public interface ImproveUseCase {
    Deferred<InteractorGetResponse> get();

    Deferred<InteractorGetResponse> refresh();

    void setPriorityExpanded(boolean isExpanded);

    ObserverRegistry<Unit> getLessonProgressChangedObservable();

    ObserverRegistry<Unit> getContextSelectionChangedObservable();
}
