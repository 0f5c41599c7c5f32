package presentation;

import java.lang.ref.WeakReference;

import app.dialog.CallbackRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reloads its content on a pull to refresh and then calls the weakly held callback, if it is still
 * alive. As a CallbackRegistry it serves a SwipeRefreshLayoutWithRefreshCallback.
 */
public interface Refreshable extends CallbackRegistry {
    void refresh(WeakReference<Function0<Unit>> onRefreshed);

    @Override
    default void register(WeakReference<Function0<Unit>> onRefreshed) {
        refresh(onRefreshed);
    }
}
