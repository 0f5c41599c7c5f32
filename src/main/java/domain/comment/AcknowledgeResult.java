/*
 * Answer from the acknowledge confirmation dialog: either Dismissed, or Confirmed carrying the
 * dontAskAgain choice. CommentInteractor saves that choice before refetching the comment.
 * Confirmed has value equality on its single flag.
 */
package domain.comment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AcknowledgeResult {

    public static final class Dismissed extends AcknowledgeResult {
        /**
         * Shared instance. Dismissed keeps identity equality, so callers test it with instanceof,
         * as CommentInteractor does.
         */
        public static final Dismissed INSTANCE = new Dismissed();
        public Dismissed() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Confirmed extends AcknowledgeResult {
        public final boolean dontAskAgain;

        public Confirmed(boolean dontAskAgain) {
            super((DefaultConstructorMarker) null);
            this.dontAskAgain = dontAskAgain;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if ((obj instanceof Confirmed) && this.dontAskAgain == ((Confirmed) obj).dontAskAgain) {
                return true;
            }
            return false;
        }

        /**
         * Returns 1 for true and 0 for false, so Confirmed values that are equal share a hash
         * code.
         */
        public int hashCode() {
            boolean z = this.dontAskAgain;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Confirmed(dontAskAgain=");
            sb.append(this.dontAskAgain);
            sb.append(')');
            return sb.toString();
        }
    }

    public AcknowledgeResult() {
    }

    /**
     * Lets subclasses reach the no-argument constructor through the marker overload; the marker is
     * ignored.
     */
    public /* synthetic */ AcknowledgeResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
