/*
 * Failure handler shared by loading and toggling. It switches the screen to the error view, shows
 * the translated error, and sets a retry action.
 */
package app.notifications;

import kotlin.Unit;

import app.dialog.ErrorState;

import task.TranslatedException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SaveResultHandler extends Lambda implements Function1 {

    public final PushSettingsPresenter presenter;

    public SaveResultHandler(PushSettingsPresenter pushSettingsPresenter) {
        super(1);
        this.presenter = pushSettingsPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        TranslatedException translatedException = (TranslatedException) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translatedException, "it");
        PushSettingsPresenter pushSettingsPresenter = this.presenter;
        pushSettingsPresenter.viewStateController.setState(ErrorState.INSTANCE);
        pushSettingsPresenter.messageFormatter.showError(translatedException);
        // A fresh RetryLoadAction is set on every failure, and it reloads the list even when the
        // failure came from a toggle.
        pushSettingsPresenter.messageFormatter.setOnRetry(new RetryLoadAction(pushSettingsPresenter));
        return Unit.INSTANCE;
    }
}
