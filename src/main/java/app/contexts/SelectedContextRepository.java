package app.contexts;

import app.common.ContextId;
import app.observer.ObserverRegistry;
import data.Repository;
import kotlin.Unit;
import task.Deferred;

/**
 * The context the user works in: read it, change it, and hear when it changes.
 */
public interface SelectedContextRepository extends Repository {
    Deferred<ContextResponse> getSelectedContext();

    ObserverRegistry<Unit> getSelectedContextObservable();

    void selectContext(ContextId contextId);

    default void select(ContextId contextId) {
        selectContext(contextId);
    }

    void resetState();
}
