package app.deeplink;

/**
 * The deep-link interactor as the root screen's provider hands it out.
 */
public interface DeepLinkInteractorApi extends DeepLinkHandler {
}
