/*
 * Shared callback that takes a FilterState, checks that it is non-null and discards it; the
 * presenter attaches it as the success handler for category loads whose result needs no reaction.
 */
package app.resources2;

import app.filter.FilterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreStateAction extends Lambda implements Function1 {
    public static final IgnoreStateAction INSTANCE = new IgnoreStateAction();

    public IgnoreStateAction() {
        super(1);
    }

    @Override
    public Object invoke(Object state) {
        Intrinsics.checkNotNullParameter((FilterState) state, "it");
        return Unit.INSTANCE;
    }
}
