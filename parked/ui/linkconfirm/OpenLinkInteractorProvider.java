package ui.linkconfirm;

import login.OpenLinkInteractor;

/**
 * Supplies the OpenLinkInteractor. OpenLinkDialogState asks for it once, in its constructor.
 */
public interface OpenLinkInteractorProvider {
	OpenLinkInteractor getInteractor();
}
