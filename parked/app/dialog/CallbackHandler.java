package app.dialog;

import app.root.UiEvent2;

import he.Unit;

import te.Function0;

import ue.Lambda;

public final class CallbackHandler extends Lambda implements Function0 {
    public final ErrorDialogViewModel viewModel;
    public final UiEvent2.ShowErrorDialog dialogType;

    /**
     * The dialog is dismissed first, then the event's retry action runs. Both happen on every
     * invocation.
     */
    @Override
    public Object invoke() {
        viewModel.dismissDialog();
        dialogType.retryAction.invoke();
        return Unit.a;
    }

    public CallbackHandler(ErrorDialogViewModel viewModel, UiEvent2.ShowErrorDialog dialogType) {
        super(0);
        this.viewModel = viewModel;
        this.dialogType = dialogType;
    }
}
