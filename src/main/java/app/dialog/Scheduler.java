/*
 * Contract to run a Unit-returning action after a delay.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface Scheduler {
    void scheduleAction(long delay, Function0<Unit> action);
}
