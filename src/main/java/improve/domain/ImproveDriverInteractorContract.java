/*
 * Exposes a deferred load of the driver's resources and a registry of observers for
 * lesson-progress changes.
 */
package improve.domain;

import app.observer.ObserverRegistry;

import kotlin.Unit;

import task.Deferred;

public interface ImproveDriverInteractorContract {
    Deferred<InteractorGetResponse> get();

    ObserverRegistry<Unit> getImproveLessonProgressChangedObservable();
}
