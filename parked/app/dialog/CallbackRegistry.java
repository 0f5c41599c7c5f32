package app.dialog;

import he.Unit;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

import te.Function0;

/**
 * Takes refresh callbacks through weak references, so registering one alone does not keep it
 * alive.
 */
public interface CallbackRegistry {
    void register(@NotNull WeakReference<Function0<Unit>> weakReference);
}
