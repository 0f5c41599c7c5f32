/*
 * Exception subclass that adds nothing to TranslatedException, only a distinct type to match on.
 */
package survey2;

import task.TranslatedException;

public final class SurveyTokenError extends TranslatedException {
}
