/*
 * Error type for acknowledgement. CommentInteractor throws DismissedError when the confirmation
 * dialog is dismissed, which fails that acknowledge task.
 */
package domain.comment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import task.TranslatedException;

public abstract class AcknowledgeError extends TranslatedException {
    public static final class DismissedError extends AcknowledgeError {
        public DismissedError() {
            super((DefaultConstructorMarker) null);
        }
    }

    public AcknowledgeError(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
