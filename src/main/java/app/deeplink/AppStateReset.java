package app.deeplink;

/**
 * Forgets the signed-in user's data, as before the navigation is built again for another session.
 */
public interface AppStateReset {
    void reset();
}
