package presentation;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reloads its content on a pull to refresh and then calls the weakly held callback, if it is still
 * alive.
 */
public interface Refreshable {
    void refresh(WeakReference<Function0<Unit>> onRefreshed);
}
