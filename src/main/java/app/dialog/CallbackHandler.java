/*
 * A no-argument callback that ErrorDialogViewModel stores as the dialog's retry action.
 */
package app.dialog;

import app.root.UiEvent2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CallbackHandler extends Lambda implements Function0 {
    public final ErrorDialogViewModel viewModel;
    public final UiEvent2.ShowErrorDialog dialogType;

    @Override
    public Object invoke() {
        // The dismiss request is made before the event's own retry handler runs.
        viewModel.dismissDialog();
        dialogType.onRetryClick.invoke();
        return Unit.INSTANCE;
    }

    public CallbackHandler(ErrorDialogViewModel viewModel, UiEvent2.ShowErrorDialog dialogType) {
        super(0);
        this.viewModel = viewModel;
        this.dialogType = dialogType;
    }
}
