/*
 * Dialog view model that keeps the callback carried by a confirmation event. On confirm it runs
 * that callback and then dismisses the dialog.
 */
package app.dialog;

import android.app.Application;

import app.root.UiEvent2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDialogViewModel extends BaseDialogViewModel {

    public Function0<Unit> onConfirmCallback;

    public ConfirmDialogViewModel(Application application) {
        super(application);
    }

    @Override
    public void handleEvent(Object uiEvent2) {
        // Any event that is not a ConfirmationEvent fails this cast with ClassCastException.
        UiEvent2.ConfirmationEvent dialogType = (UiEvent2.ConfirmationEvent) uiEvent2;
        this.onConfirmCallback = dialogType.callback;
    }

    public final void confirm() {
        Function0<Unit> updateCallback = this.onConfirmCallback;
        // handleEvent must run before confirm, since the stored callback is invoked without a null
        // check.
        updateCallback.invoke();
        dismissDialog();
    }
}
