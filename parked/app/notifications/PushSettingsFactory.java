package app.notifications;

import te.a_2;

import ue.n_2;

/**
 * Zero-argument builder for the push settings presenter.
 */
public final class PushSettingsFactory extends n_2 implements a_2 {

    public final PushSettingsViewModel viewModel;

    public PushSettingsFactory(PushSettingsViewModel pushSettingsViewModel) {
        super(0);
        this.viewModel = pushSettingsViewModel;
    }

    /**
     * Each call builds a new presenter, and that constructor starts a settings load.
     */
    @Override
    public Object invoke() {
        return new PushSettingsPresenter(this.viewModel.appComponent.stringResolver(), this.viewModel.appComponent.pushNotificationsInteractorProvider());
    }
}
