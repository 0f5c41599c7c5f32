/*
 * Exception type that adds nothing to TranslatedException, usable as a distinct catchable kind.
 */
package contracts;

import task.TranslatedException;

public final class LookupBase extends TranslatedException {
}
