/*
 * Zero-argument factory that builds a new QuaneTiaPresenter from the view model's app component,
 * and so starts a new driver load on each invoke.
 */
package quanetia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuaneTiaFactory extends Lambda implements Function0 {
    public final QuaneTiaViewModel viewModel;

    @Override
    public final Object invoke() {
        QuaneTiaViewModel viewModel = this.viewModel;
        // The profile repository fills the QuaneTiaDependencies parameter, so its type must
        // implement that interface.
        return new QuaneTiaPresenter(viewModel.appComponent.getProfileRepository(), viewModel.appComponent.getStringResources(), viewModel.appComponent.getViewComponent());
    }

    public QuaneTiaFactory(QuaneTiaViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
