/*
 * Holds the tab-level query parameters for the sensitive and unread filters, each as a key and
 * value pair. Either pair may be null: toFetchRequest leaves the unread one null when the tab has
 * no unread filter. The sensitive one is null when its filter maps to no parameter.
 */
package app.comments3;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class FilterConfigurationDTO {
   public final Pair<String, String> sensitiveFilter;
   public final Pair<String, String> unreadFilter;

   public FilterConfigurationDTO(Pair<String, String> sensitiveFilter, Pair<String, String> unreadFilter) {
      this.sensitiveFilter = sensitiveFilter;
      this.unreadFilter = unreadFilter;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof FilterConfigurationDTO)) {
         return false;
      } else {
         FilterConfigurationDTO that = (FilterConfigurationDTO)other;
         // Both pairs compare by value, and two nulls count as equal.
         if(!Intrinsics.areEqual(this.sensitiveFilter, that.sensitiveFilter)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.unreadFilter, that.unreadFilter);
         }
      }
   }

   /**
    * Null pairs hash as 0. For example, a null sensitive pair with an unread pair of hash h gives
    * h, and two null pairs give 0.
    */
   public int hashCode() {
      Pair filter = this.sensitiveFilter;
      int unreadHash = 0;
      int sensitiveHash;
      if(filter == null) {
         sensitiveHash = 0;
      } else {
         sensitiveHash = filter.hashCode();
      }

      filter = this.unreadFilter;
      if(filter != null) {
         unreadHash = filter.hashCode();
      }

      return sensitiveHash * 31 + unreadHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("FilterConfigurationDTO(sensitiveFilter=");
      builder.append(this.sensitiveFilter);
      builder.append(", unreadFilter=");
      builder.append(this.unreadFilter);
      builder.append(')');
      return builder.toString();
   }
}
