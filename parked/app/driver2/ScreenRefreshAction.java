package app.driver2;

import he.Unit;

import te.Function1;

import ue.Intrinsics;
import ue.Lambda;

public final class ScreenRefreshAction extends Lambda implements Function1 {
    public final DriverViewModel viewModel;

    public ScreenRefreshAction(DriverViewModel driverViewModel) {
        super(1);
        this.viewModel = driverViewModel;
    }

    @Override // te.Function1
    public Object invoke(Object it) {
        // The cast throws if the emitted value is not a Unit, so this action only accepts Unit
        // signals.
        Intrinsics.checkNotNullParameter((Unit) it, "it");
        // Every signal refetches; both success and failure report back to the same view model.
        this.viewModel.driverInteractor.get().onSuccess(new OnCategoryUpdated(this.viewModel)).onError(new OnCategoryUpdateFailed(this.viewModel));
        return Unit.INSTANCE;
    }
}
