/*
 * Contract for loading a course screen model and exposing the lesson-progress-changed observable.
 */
package improve.course;

import app.observer.ObserverRegistry;
import kotlin.Unit;
import task.Deferred;

public interface PrinoTixInteractorContract {
    public abstract ObserverRegistry<Unit> getImproveLessonProgressChangedObservable();
    
    public abstract Deferred<PrinoTixResponse> get();
}
