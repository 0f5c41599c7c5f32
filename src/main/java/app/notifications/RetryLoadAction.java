/*
 * Retry callback for the error dialog: it switches back to the DismissRequest state, which the
 * presenter maps to the loading view, and then reloads the settings.
 */
package app.notifications;

import kotlin.Unit;

import app.dialog.DismissRequest;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RetryLoadAction extends Lambda implements Function0 {

    public final PushSettingsPresenter presenter;

    public RetryLoadAction(PushSettingsPresenter pushSettingsPresenter) {
        super(0);
        this.presenter = pushSettingsPresenter;
    }

    @Override
    public Object invoke() {
        // The state is reset before loading, so the loading view is showing while the request
        // runs.
        this.presenter.viewStateController.setState(DismissRequest.INSTANCE);
        this.presenter.loadSettings();
        return Unit.INSTANCE;
    }
}
