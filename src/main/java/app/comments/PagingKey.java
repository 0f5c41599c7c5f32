/*
 * Represents the key used to load a page. Its PageKey variant wraps a cursor, and keys compare and
 * hash by that cursor alone.
 */
package app.comments;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PagingKey {

    public static final class PageKey extends PagingKey {
        /**
         * Nullable. Two keys with null cursors are equal and both hash to 0, so they collapse to
         * one entry in hash-based collections.
         */
        public final String pageCursor;

        public PageKey(String pageCursor) {
            super(null);
            this.pageCursor = pageCursor;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof PageKey)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.pageCursor, ((PageKey) other).pageCursor)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            String cursor = this.pageCursor;
            return cursor == null ? 0 : cursor.hashCode();
        }

        public String toString() {
            return "PageKey(pageCursor=" + this.pageCursor + ")";
        }
    }

    public PagingKey(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
