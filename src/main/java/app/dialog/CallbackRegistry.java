/*
 * Takes a callback held only weakly, so registering it does not keep the callback alive.
 */
package app.dialog;

import kotlin.Unit;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

public interface CallbackRegistry {
    void register(@NotNull WeakReference<Function0<Unit>> weakReference);
}
