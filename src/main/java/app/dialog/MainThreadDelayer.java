/*
 * Runs an action on the main thread after a delay in milliseconds, whichever thread schedules it.
 */
package app.dialog;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

public final class MainThreadDelayer implements Scheduler {
    @Override
    public void scheduleAction(long delayMillis, @NotNull Function0<Unit> action) {
        // A fresh Handler is made for each call, and nothing is returned that could cancel the
        // pending action.
        new Handler(Looper.getMainLooper()).postDelayed(new MainThreadDelayer$scheduleAction$1(action), delayMillis);
    }
}
