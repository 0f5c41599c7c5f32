/*
 * Single-method contract for any component that can supply a DeepLinkHandler.
 */
package app.root;

import app.deeplink.DeepLinkHandler;

public interface DeepLinkHandlerProvider {
    DeepLinkHandler getDeepLinkHandler();
}
