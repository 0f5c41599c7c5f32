/*
 * A TranslatedException subtype with no message or cause, so its translated message stays null.
 */
package app.token;

import task.TranslatedException;

public final class AuthException extends TranslatedException {
    public AuthException() {
    }
}
