/*
 * Adapts a no-argument callback into a one-argument function. invoke checks that the argument is a
 * non-null Unit, ignores it, runs the stored action and returns Unit. ObservableSubscriber wraps
 * its change callback in this.
 */
package app.conversation4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActionInvoker extends Lambda implements Function1 {
    public final Function0<Unit> action;

    public ActionInvoker(Function0<Unit> updateCallback) {
        super(1);
        this.action = updateCallback;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
