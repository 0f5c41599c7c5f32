/*
 * Sets the owner's contentState to ErrorState for any TranslatedException, the same steps
 * OnCategoryError takes.
 */
package app.driver2;

import app.dialog.ErrorState;

import task.TranslatedException;

public final class OnRetry extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DriverViewModel owner;

    @Override
    public Object invoke(Object o) {
        TranslatedException it = (TranslatedException)o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        this.owner.contentState.setState(ErrorState.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    public OnRetry(DriverViewModel owner) {
        super(1);
        this.owner = owner;
    }
}
