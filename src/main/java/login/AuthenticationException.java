package login;

import task.TranslatedException;

/**
 * Thrown by the repository when a login attempt fails
 */
public final class AuthenticationException extends TranslatedException {
}
