package app.core;

/**
 * Ends the user's session, as the error handlers do when the server refuses the token.
 */
public interface SessionManager {
    /** resetAppState also clears what the app holds for the user, which leads back to sign-in. */
    void logout(boolean resetAppState);

    void forceLogout();

    final class DefaultImpls {
        /** logout with resetAppState defaulting to true when bit 1 of mask is set. */
        public static void logout(SessionManager sessionManager, boolean resetAppState, int mask, Object marker) {
            sessionManager.logout((mask & 1) != 0 || resetAppState);
        }
    }
}
