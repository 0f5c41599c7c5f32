/*
 * Drives the error dialog. Each accepted ShowErrorDialog event hides the retry control, installs a
 * retry callback that dismisses and then retries, and shows the event's error text.
 */
package app.dialog;

import android.app.Application;

import core.AppContainer;

import app.root.UiEvent2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialogViewModel extends BaseDialogViewModel<UiEvent2.ShowErrorDialog> {
    @NotNull
    public final DialogState dialogState;

    public ErrorDialogViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        // Gets its own DialogState built with the component's string resources, so title and
        // description start as the generic texts.
        this.dialogState = new DialogState(AppContainer.getComponent(application).getStringResources());
    }

    @Override
    public void handleEvent(@NotNull UiEvent2.ShowErrorDialog showErrorDialog) {
        Intrinsics.checkNotNullParameter(showErrorDialog, "dialogType");
        this.dialogState.isRetryVisible.set(false);
        this.dialogState.setOnRetry(new CallbackHandler(this, showErrorDialog));
        this.dialogState.showError(showErrorDialog.error);
    }
}
