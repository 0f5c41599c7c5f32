/*
 * Moves the auth flow to another step, or finishes it.
 */
package app.auth.flow;

public interface AuthStepNavigator {
    void navigateTo(AuthStep step);

    void finish();
}
