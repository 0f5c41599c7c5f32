/*
 * Result of SolbeTecInteractor.loadPage: the converted Comment list for one page plus the cursor
 * for the next loadPage call. A null cursor means the repository reported no further page, so the
 * caller should stop paging.
 */
package personal.comments;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class InteractorGetResponse {
   public final List<Comment> comments;
   /**
    * Null when there is no next page; otherwise the value to pass to the next loadPage call.
    */
   public final String nextPageCursor;

   public InteractorGetResponse(List<Comment> comments, String nextPageCursor) {
      this.comments = comments;
      this.nextPageCursor = nextPageCursor;
   }

   @Override
	public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InteractorGetResponse)) {
         return false;
      } else {
         InteractorGetResponse that = (InteractorGetResponse)other;
         if (!Intrinsics.areEqual(this.comments, that.comments)) {
            return false;
         } else if (!Intrinsics.areEqual(this.nextPageCursor, that.nextPageCursor)) {
            return false;
         } else {
			return true;
		}
      }
   }

   /**
    * The list hash times 31 plus the cursor hash, with 0 standing for a null cursor.
    */
   @Override
	public int hashCode() {
      int result = this.comments.hashCode() * 31;
      String cursor = this.nextPageCursor;
      int cursorHash;
      if (cursor == null) {
         cursorHash = 0;
      } else {
         cursorHash = cursor.hashCode();
      }

      return result + cursorHash;
   }

   @Override
	public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("InteractorGetResponse(comments=");
      builder.append(this.comments);
      builder.append(", nextPageCursor=");
      builder.append(this.nextPageCursor);
      builder.append(')');
      return builder.toString();
   }
}
