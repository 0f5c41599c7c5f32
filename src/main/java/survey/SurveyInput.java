/*
 * Contract for loading survey info and observing when survey responses become invalid.
 */
package survey;

import app.observer.ObserverRegistry;
import kotlin.Unit;
import task.Deferred;

public interface SurveyInput {
    Deferred<SurveyInfo> get();

    ObserverRegistry<Unit> surveyResponsesInvalidated();
}
