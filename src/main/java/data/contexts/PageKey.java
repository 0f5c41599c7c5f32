package data.contexts;

import app.zaltenix.TextBuilderKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Used for storing the contexts by a key.
 */
public abstract class PageKey {

    /**
     * The marker argument is ignored; subclasses pass null.
     */
    public PageKey(DefaultConstructorMarker marker) {}

    /**
     * This is used for storing the first page.
     *
     * @property uniqueKey the key under which the first page is cached.
     */
    public static final class FirstPageKey extends PageKey {

        public final String uniqueKey;

        /**
         * Keys are equal when their uniqueKey strings are; hashCode needs a non-null uniqueKey.
         */
        public FirstPageKey(String uniqueKey) {
            super(null);
            this.uniqueKey = uniqueKey;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FirstPageKey)) {
                return false;
            }
            FirstPageKey firstPageKey = (FirstPageKey) other;
            if (!Intrinsics.areEqual(this.uniqueKey, firstPageKey.uniqueKey)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.uniqueKey.hashCode();
        }

        public final String toString() {
            return TextBuilderKt.appendAndBuild(new StringBuilder("FirstPageKey(uniqueKey="), this.uniqueKey, ')');
        }
    }
}
