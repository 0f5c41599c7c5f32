package app.contexts;

import app.common.ContextId;
import app.observer.ObserverRegistry;
import java.util.List;
import kotlin.Unit;
import task.Deferred;

/**
 * Lists the contexts to switch between and tells when the listed data is out of date.
 */
public interface ContextSwitcher {
    Deferred<List<Context2>> getContexts();

    ObserverRegistry<Unit> getDataInvalidObservable();

    /** Makes the given context the selected one. */
    void setContext(ContextId contextId);
}
