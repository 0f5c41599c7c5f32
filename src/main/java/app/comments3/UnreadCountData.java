/*
 * Holds an unread comment count and an optional sensitive count, compared, hashed and printed by
 * value.
 */
package app.comments3;

import kotlin.jvm.internal.Intrinsics;

public final class UnreadCountData {
   public final int unread;
   /**
    * Null when no sensitive count is present; equals treats two nulls as equal.
    */
   public final Integer sensitive;

   public UnreadCountData(int unread, Integer sensitive) {
      this.unread = unread;
      this.sensitive = sensitive;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof UnreadCountData)) {
         return false;
      } else {
         UnreadCountData that = (UnreadCountData)other;
         if(this.unread != that.unread) {
            return false;
         } else {
            return Intrinsics.areEqual(this.sensitive, that.sensitive);
         }
      }
   }

   public int hashCode() {
      // Example: unread 3 with a null sensitive count hashes to 93, and with sensitive 2 it hashes
      // to 95, since an Integer hashes to its value.
      int unreadHash = this.unread * 31;
      Integer sensitive = this.sensitive;
      return unreadHash + (sensitive == null?0:sensitive.hashCode());
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("UnreadCountData(unread=");
      builder.append(this.unread);
      builder.append(", sensitive=");
      builder.append(this.sensitive);
      builder.append(')');
      return builder.toString();
   }
}
