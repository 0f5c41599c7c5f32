package app.root;

import app.deeplink.DeepLinkInteractorApi;

/**
 * Builds the deep-link interactor for the root presenter.
 */
public interface DeepLinkInteractorProvider {
    DeepLinkInteractorApi provideInteractor();
}
