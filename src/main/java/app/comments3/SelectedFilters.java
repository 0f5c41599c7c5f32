/*
 * Pairs the filter query parameters with the chosen category ids, as built by toFetchRequest, and
 * gives both value equality and a readable form.
 */
package app.comments3;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SelectedFilters {
   /**
    * One key and value pair for each chosen filter option that produced a parameter.
    */
   public final List<Pair<String, String>> filterQueryParameters;
   /**
    * The driver id followed by the sub driver id, each present only when selected.
    */
   public final List<CategoryId> categoryIds;

   public SelectedFilters(List<Pair<String, String>> filterQueryParameters, List<CategoryId> categoryIds) {
      this.filterQueryParameters = filterQueryParameters;
      this.categoryIds = categoryIds;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SelectedFilters)) {
         return false;
      } else {
         SelectedFilters that = (SelectedFilters)other;
         if(!Intrinsics.areEqual(this.filterQueryParameters, that.filterQueryParameters)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.categoryIds, that.categoryIds);
         }
      }
   }

   public int hashCode() {
      // Hashes both lists directly, and list hashes depend on element order, so the same filters
      // in another order hash and compare as different.
      return this.filterQueryParameters.hashCode() * 31 + this.categoryIds.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("SelectedFilterDTO(filterQueryParameters=");
      builder.append(this.filterQueryParameters);
      builder.append(", categoryIds=");
      // join appends the id list and the closing parenthesis, ending the text as
      // categoryIds=[...]).
      return ListJoinKt.join(builder, this.categoryIds, ')');
   }
}
