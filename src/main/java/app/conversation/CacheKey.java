/*
 * Defines the two kinds of cache key used for conversation pages. A FirstPageKey wraps the
 * comment's ContextId and marks the first page of that comment's conversation. A PageKey wraps a
 * Page that points to a later page. equals and hashCode defer to the wrapped value, so a newly
 * built key finds an entry that was stored under an equal key.
 */
package app.conversation;

import app.common.ContextId;
import app.common.Page;

public abstract class CacheKey {
    public static final class FirstPageKey extends CacheKey {

        public final ContextId comment;

        public FirstPageKey(ContextId comment) {
            this.comment = comment;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // The getClass comparison keeps a FirstPageKey and a PageKey apart even when their
            // wrapped values are equal.
            if (other == null || getClass() != other.getClass()) return false;

            FirstPageKey firstPageKey = (FirstPageKey) other;

            return comment.equals(firstPageKey.comment);
        }

        @Override
        public int hashCode() {
            return comment.hashCode();
        }

        @Override
        public String toString() {
            return "FirstPageKey(comment=" + comment + ")";
        }
    }

    public static final class PageKey extends CacheKey {

        public final Page page;

        public PageKey(Page page) {
            this.page = page;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other == null || getClass() != other.getClass()) return false;

            PageKey pageKey = (PageKey) other;

            return page.equals(pageKey.page);
        }

        @Override
        public int hashCode() {
            return page.hashCode();
        }

        @Override
        public String toString() {
            return "PageKey(page=" + page + ")";
        }
    }
}
