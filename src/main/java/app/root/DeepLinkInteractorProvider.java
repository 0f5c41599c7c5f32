package app.root;

import app.deeplink.DeepLinkHandler;

/**
 * Builds the deep-link interactor for the root presenter.
 */
public interface DeepLinkInteractorProvider {
    DeepLinkHandler getDataSource();
}
