/*
 * Carries one page returned by SolbeTecRepository.fetchPage: the page's CommentDomain records,
 * whether another page follows, the cursor for it and an overall count. LoadPageContinuation reads
 * only comments, hasNextPage and nextPageCursor; totalCount is not passed on to
 * InteractorGetResponse. equals, hashCode and toString cover all four fields.
 */
package personal.comments;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DataCommentsGetResponse {
   public final boolean hasNextPage;
   /**
    * May be null; LoadPageContinuation forwards it only while hasNextPage is true.
    */
   public final String nextPageCursor;
   public final int totalCount;
   /**
    * Not null-checked, yet LoadPageContinuation iterates it and hashCode calls its hashCode.
    */
   public final List<CommentDomain> comments;

   public DataCommentsGetResponse(boolean hasNextPage, String nextPageCursor, int totalCount, List<CommentDomain> comments) {
      this.hasNextPage = hasNextPage;
      this.nextPageCursor = nextPageCursor;
      this.totalCount = totalCount;
      this.comments = comments;
   }

   @Override
	public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DataCommentsGetResponse)) {
         return false;
      } else {
         DataCommentsGetResponse that = (DataCommentsGetResponse)other;
         if (this.hasNextPage != that.hasNextPage) {
            return false;
         } else if (!Intrinsics.areEqual(this.nextPageCursor, that.nextPageCursor)) {
            return false;
         } else if (this.totalCount != that.totalCount) {
            return false;
         } else if (!Intrinsics.areEqual(this.comments, that.comments)) {
            return false;
         } else {
			return true;
		}
      }
   }

   /**
    * Folds hasNextPage as 1 or 0, the cursor hash or 0 for null, totalCount as it is, then the
    * list hash, each step multiplying by 31.
    */
   @Override
	public int hashCode() {
      boolean hasNext = this.hasNextPage;
      int nextFlag = hasNext ? 1 : 0;

      String cursor = this.nextPageCursor;
      int cursorHash;
      if (cursor == null) {
         cursorHash = 0;
      } else {
         cursorHash = cursor.hashCode();
      }

      int total = this.totalCount;
      return ((nextFlag * 31 + cursorHash) * 31 + total) * 31 + this.comments.hashCode();
   }

   @Override
	public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DataCommentsGetResponse(hasNextPage=");
      builder.append(this.hasNextPage);
      builder.append(", nextPageCursor=");
      builder.append(this.nextPageCursor);
      builder.append(", totalCount=");
      builder.append(this.totalCount);
      builder.append(", comments=");
      builder.append(this.comments);
      builder.append(')');
      return builder.toString();
   }
}
