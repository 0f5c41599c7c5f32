/*
 * Wraps a Kotlin no-argument function as a Runnable so MainThreadDelayer can post it to a Handler.
 * run only invokes the function and ignores its result.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class MainThreadDelayer$scheduleAction$1 implements Runnable {
    public final Function0 action;

    @Override
    public final void run() {
        Function0 action = this.action;
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke();
    }

    public MainThreadDelayer$scheduleAction$1(Function0 action) {
        this.action = action;
    }
}
