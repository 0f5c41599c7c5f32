/*
 * No-argument callback given to the open-link dialog state as its cancel action; running it asks
 * the view model to dismiss the dialog and returns Unit.
 */
package ui.linkconfirm;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/* Cancel callback of the open-link dialog; dismisses the dialog. */
public final class CancelLinkAction extends Lambda implements Function0 {
    public final LinkChangeViewModel viewModel;

    public CancelLinkAction(LinkChangeViewModel linkChangeViewModel) {
        super(0);
        this.viewModel = linkChangeViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.dismissDialog();
        return Unit.INSTANCE;
    }
}
