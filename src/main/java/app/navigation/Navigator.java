package app.navigation;

/**
 * Leaves the signed-in screens: builds the navigation again from the start, after dropping what
 * the app holds for the session when resetState is set, which shows the login when no one is
 * signed in.
 */
public interface Navigator {
    void navigateBack(boolean resetState);
}
