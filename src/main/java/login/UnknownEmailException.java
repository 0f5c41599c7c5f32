package login;

import task.TranslatedException;

/**
 * Thrown by the email check when the email is not valid
 */
public final class UnknownEmailException extends TranslatedException {
}
