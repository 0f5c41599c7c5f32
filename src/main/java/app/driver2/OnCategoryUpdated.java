/*
 * Reapplies only the header fields and classification from a fresh InteractorGetResponse through
 * applyCategory, leaving pages, tab and content state as they are.
 */
package app.driver2;

import app.driver.InteractorGetResponse;

public final class OnCategoryUpdated extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DriverViewModel owner;

    @Override
    public Object invoke(Object o) {
        InteractorGetResponse it = (InteractorGetResponse) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        DriverViewModel.applyCategory(this.owner, it);
        return kotlin.Unit.INSTANCE;
    }

    public OnCategoryUpdated(DriverViewModel owner) {
        super(1);
        this.owner = owner;
    }
}
