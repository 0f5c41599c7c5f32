/*
 * View model of the open-link confirmation dialog. handleEvent creates the dialog state through
 * OpenLinkDialogFactory and then fills it from a ShowOpenLinkConfirmation command. It stores the
 * email of the command as the link and formats the user message with that email.
 */
package ui.linkconfirm;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.jalvevel.manager.R;

import com.jalvevel.manager.ui.shared.SharedExtensionsKt;

import app.dialog.BaseDialogViewModel;

import app.presenter.DialogCommand;

public final class LinkChangeViewModel extends BaseDialogViewModel {
	/**
	 * Filled through setIfAbsent with a state built by OpenLinkDialogFactory.
	 */
	public final ObservableField<OpenLinkDialogState> dialogState = new ObservableField<>();

    public LinkChangeViewModel(Application application) {
        super(application);
    }

    @Override
    public void handleEvent(Object dialogType) {
        // The cast assumes that only ShowOpenLinkConfirmation commands reach this model; any other
        // type throws ClassCastException.
        DialogCommand.ShowOpenLinkConfirmation command = (DialogCommand.ShowOpenLinkConfirmation) dialogType;
        SharedExtensionsKt.setIfAbsent(this.dialogState, new OpenLinkDialogFactory(this));
        OpenLinkDialogState openLinkDialogState = this.dialogState.get();
        // If the field is still empty, the command is ignored.
        if (openLinkDialogState != null) {
            openLinkDialogState.linkUrl = command.email;
            openLinkDialogState.message.set(openLinkDialogState.appServiceHelpers.getStringResources().getString(R.string.core_link_change_user_message, command.email));
        }
    }
}
