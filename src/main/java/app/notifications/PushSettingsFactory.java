/*
 * Zero-argument factory that builds a PushSettingsPresenter from the view model's app component,
 * passing its string resources as the resolver and its clock as the interactor provider.
 */
package app.notifications;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PushSettingsFactory extends Lambda implements Function0 {

    public final PushSettingsViewModel viewModel;

    public PushSettingsFactory(PushSettingsViewModel pushSettingsViewModel) {
        super(0);
        this.viewModel = pushSettingsViewModel;
    }

    @Override
    public Object invoke() {
        return new PushSettingsPresenter(this.viewModel.appComponent.getStringResources(), this.viewModel.appComponent.getClock());
    }
}
