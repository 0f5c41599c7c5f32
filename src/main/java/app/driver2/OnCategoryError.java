/*
 * Error callback for a category load: any TranslatedException switches the owner's contentState to
 * ErrorState, which DriverViewModel maps to R.id.error_view.
 */
package app.driver2;

import app.dialog.ErrorState;

import task.TranslatedException;

public final class OnCategoryError extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DriverViewModel owner;

    @Override
    public Object invoke(Object o) {
        TranslatedException it = (TranslatedException)o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        this.owner.contentState.setState(ErrorState.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    public OnCategoryError(DriverViewModel owner) {
        super(1);
        this.owner = owner;
    }
}
