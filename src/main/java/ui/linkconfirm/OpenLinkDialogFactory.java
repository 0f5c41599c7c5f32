/*
 * Builds the open-link dialog state from the view model. The interactor provider and the
 * dependencies both come from its app component, and the confirm and cancel callbacks are bound to
 * the same view model.
 */
package ui.linkconfirm;

import app.dialog.ApplicationComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/* Creates the open-link dialog state. */
public final class OpenLinkDialogFactory extends Lambda<OpenLinkDialogState> implements Function0<OpenLinkDialogState> {
    public final LinkChangeViewModel viewModel;

    public OpenLinkDialogFactory(LinkChangeViewModel linkChangeViewModel) {
        super(0);
        this.viewModel = linkChangeViewModel;
    }

    @Override
    public final OpenLinkDialogState invoke() {
        // The provider comes from getScreenSizes, and the component itself serves as the
        // dependencies of the state.
        OpenLinkInteractorProvider openLinkInteractorProvider = this.viewModel.appComponent.getScreenSizes();
        ApplicationComponent applicationComponent = this.viewModel.appComponent;
        LinkChangeViewModel linkChangeViewModel = this.viewModel;
        return new OpenLinkDialogState(openLinkInteractorProvider, applicationComponent, new ConfirmLinkAction(linkChangeViewModel), new CancelLinkAction(linkChangeViewModel));
    }
}
