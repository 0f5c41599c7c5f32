package app.notifications;

import he.t_2;

import app.dialog.DismissRequest;

import te.a_2;

import ue.n_2;

/**
 * Retry action set by the error handler.
 */
public final class RetryLoadAction extends n_2 implements a_2 {

    public final PushSettingsPresenter presenter;

    public RetryLoadAction(PushSettingsPresenter pushSettingsPresenter) {
        super(0);
        this.presenter = pushSettingsPresenter;
    }

    @Override
    public Object invoke() {
        // DismissRequest maps to the loading view, so that view shows while the settings reload.
        this.presenter.viewStateController.setState(DismissRequest.INSTANCE);
        this.presenter.loadSettings();
        return t_2.a;
    }
}
