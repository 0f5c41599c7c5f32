/*
 * Holds what the open-link dialog binds to: the observable message, the link, the confirm and
 * cancel callbacks, and the logout-and-login interactor, which is fetched once from its provider
 * at construction.
 */
package ui.linkconfirm;

import androidx.databinding.ObservableField;

import app.dialog.AppDependencies;

import kotlin.jvm.functions.Function0;

import app.login.LogoutAndLoginInteractor;

import kotlin.Unit;

public final class OpenLinkDialogState {
	public final AppDependencies appServiceHelpers;
	public final LogoutAndLoginInteractor interactor;
	/**
	 * Left null here; LinkChangeViewModel sets it from each incoming command.
	 */
	public String linkUrl;
	/**
	 * Starts empty; LinkChangeViewModel sets the formatted message for the view to observe.
	 */
	public final ObservableField<String> message;
	public final Function0<Unit> onCancel;
	public final Function0<Unit> onConfirm;

    public OpenLinkDialogState(
			OpenLinkInteractorProvider openLinkConfirmationDialogInteractorProvider,
			AppDependencies appServiceHelpers,
			Function0<Unit> onConfirm,
			Function0<Unit> onCancel) {

        this.appServiceHelpers = appServiceHelpers;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.interactor = openLinkConfirmationDialogInteractorProvider.getInteractor();
        this.message = new ObservableField<>();
    }
}
