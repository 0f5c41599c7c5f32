package platform;

/**
 * Told when the server refuses this version of the app (400 client_outdated).
 */
public interface ClientOutdatedHandler {
    void showAppDeprecated();
}
