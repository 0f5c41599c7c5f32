/*
 * Callback taking Unit that asks the view model's interactor for fresh data. On success it runs
 * OnCategoryUpdated and on error it runs OnRetry, both bound to the same view model. It always
 * returns Unit.
 */
package app.driver2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScreenRefreshAction extends Lambda implements Function1 {
    public final DriverViewModel viewModel;

    public ScreenRefreshAction(DriverViewModel driverViewModel) {
        super(1);
        this.viewModel = driverViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object it) {
        // A non-Unit argument fails the cast with ClassCastException, and null fails the check.
        Intrinsics.checkNotNullParameter((Unit) it, "it");
        this.viewModel.driverInteractor.get().onSuccess(new OnCategoryUpdated(this.viewModel)).onError(new OnRetry(this.viewModel));
        return Unit.INSTANCE;
    }
}
