/*
 * Ignores the value it receives and reloads the view model's insights through get() with no
 * completion callback, just as retry does.
 */
package drivers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReloadOnResult extends Lambda implements Function1 {
    public final GarriRixViewModel viewModel;

    public ReloadOnResult(GarriRixViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object result) {
        GarriRixViewModel viewModel = this.viewModel;
        GarriRixViewModel.loadInsights(viewModel, viewModel.garriRixInteractor.get(), null, 1);
        return Unit.INSTANCE;
    }
}
