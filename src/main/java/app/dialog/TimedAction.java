/*
 * Pairs an id with an action. timestamp starts null and is the only mutable field.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimedAction {

    public final int id;

    public final Function0<Unit> action;

    public Long timestamp;

    public TimedAction(int id, Function0<Unit> action) {
        this.id = id;
        this.action = action;
    }
}
