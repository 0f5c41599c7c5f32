/*
 * Supplies the logout-and-login interactor that OpenLinkDialogState reads once when it is built.
 */
package ui.linkconfirm;

import app.login.LogoutAndLoginInteractor;

public interface OpenLinkInteractorProvider {
	LogoutAndLoginInteractor getInteractor();
}
