package app.notifications;

import he.t_2;

import app.dialog.ErrorState;

import task.TranslatedException;

import te.l_2;

import ue.n_2;

/**
 * Error handler for failed loads and failed toggles alike.
 */
public final class SaveResultHandler extends n_2 implements l_2 {

    public final PushSettingsPresenter presenter;

    public SaveResultHandler(PushSettingsPresenter pushSettingsPresenter) {
        super(1);
        this.presenter = pushSettingsPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        TranslatedException translatedException = (TranslatedException) obj;
        ue.l_2.e(translatedException, "it");
        PushSettingsPresenter pushSettingsPresenter = this.presenter;
        // Switches to the error view before showing the message. Retry always reloads the whole
        // list, even after a failed toggle.
        pushSettingsPresenter.viewStateController.setState(ErrorState.INSTANCE);
        pushSettingsPresenter.messageFormatter.showError(translatedException);
        pushSettingsPresenter.messageFormatter.setOnRetry(new RetryLoadAction(pushSettingsPresenter));
        return t_2.a;
    }
}
