package app.login;

/**
 * Behind the open-link dialog's "log out and continue": ends the session and starts the login
 * again with the email the link was sent to.
 */
public interface LogoutAndLoginInteractor {
    void logoutAndStartLoginWithEmail(String email);
}
