/*
 * No-argument callback given to the open-link dialog state as its confirm action; like the cancel
 * action, running it only dismisses the dialog through the view model and returns Unit.
 */
package ui.linkconfirm;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/* Confirm callback of the open-link dialog; dismisses the dialog. */
public final class ConfirmLinkAction extends Lambda implements Function0 {
    public final LinkChangeViewModel viewModel;

    public ConfirmLinkAction(LinkChangeViewModel linkChangeViewModel) {
        super(0);
        this.viewModel = linkChangeViewModel;
    }

    @Override
    public final Object invoke() {
		viewModel.dismissDialog();
        return Unit.INSTANCE;
    }
}
