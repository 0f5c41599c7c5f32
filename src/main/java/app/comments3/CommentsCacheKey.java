package app.comments3;

import app.comment2.CommentPagedGetRequest;
import app.comment2.CommentsRequest;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CommentsCacheKey {

    public CommentsCacheKey(DefaultConstructorMarker marker) {}

    public static final class PageKey extends CommentsCacheKey {

        public final CommentPagedGetRequest request;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PageKey)) return false;
            PageKey other = (PageKey) o;
            return Intrinsics.areEqual(request, other.request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }

        @Override
        public String toString() {
            return "PageKey(dataCommentPagedGetRequest=" + request + ')';
        }

        public PageKey(CommentPagedGetRequest request) {
            super(null);
            Intrinsics.checkNotNullParameter(request, "dataCommentPagedGetRequest");
            this.request = request;
        }
    }

    public static final class FirstPageKey extends CommentsCacheKey {

        public final CommentsRequest request;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FirstPageKey)) return false;
            FirstPageKey other = (FirstPageKey) o;
            return Intrinsics.areEqual(request, other.request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }

        @Override
        public String toString() {
            return "FirstPageKey(dataCommentGetRequest=" + request + ')';
        }

        public FirstPageKey(CommentsRequest request) {
            super(null);
            Intrinsics.checkNotNullParameter(request, "dataCommentGetRequest");
            this.request = request;
        }
    }
}
