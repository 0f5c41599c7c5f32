/*
 * Holds the parameters for one comment fetch: the context id, the selected filters, the tab filter
 * configuration and the sort order name. FilterParamsKt.toFetchRequest builds it, and it compares,
 * hashes and prints by value over all four fields.
 */
package app.comments3;


import kotlin.jvm.internal.Intrinsics;

public final class FetchRequest {
   public final String contextIdValue;
   public final SelectedFilters selectedFilters;
   public final FilterConfigurationDTO filterConfiguration;
   /**
    * The constant name of the sort order enum, as set by toFetchRequest.
    */
   public final String sortBy;

   /**
    * Only contextIdValue and sortBy go through Intrinsics.e; selectedFilters and filterConfiguration are
    * stored as given.
    */
   public FetchRequest(String contextIdValue, SelectedFilters selectedFilters, FilterConfigurationDTO filterConfiguration, String sortBy) {
      Intrinsics.checkNotNullParameter(contextIdValue, "contextIdValue");
      Intrinsics.checkNotNullParameter(sortBy, "sortBy");
      this.contextIdValue = contextIdValue;
      this.selectedFilters = selectedFilters;
      this.filterConfiguration = filterConfiguration;
      this.sortBy = sortBy;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof FetchRequest)) {
         return false;
      } else {
         FetchRequest that = (FetchRequest)other;
         // Fields are compared in declaration order, and the first difference returns false;
         // nullable fields count as equal when both are null.
         if(!Intrinsics.areEqual(this.contextIdValue, that.contextIdValue)) {
            return false;
         } else if(!Intrinsics.areEqual(this.selectedFilters, that.selectedFilters)) {
            return false;
         } else if(!Intrinsics.areEqual(this.filterConfiguration, that.filterConfiguration)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.sortBy, that.sortBy);
         }
      }
   }

   public int hashCode() {
      // The two nullable fields contribute 0 when null. contextIdValue and sortBy are hashed
      // directly, since the constructor rejects null for them, so equal requests hash alike.
      return (((this.contextIdValue.hashCode() * 31 + (this.selectedFilters == null ? 0 : this.selectedFilters.hashCode())) * 31 + (this.filterConfiguration == null ? 0 : this.filterConfiguration.hashCode())) * 31) + this.sortBy.hashCode();
   }

   public String toString() {
      // Prints the fields in declaration order, for example FetchRequest(contextIdValue=c1,
      // selectedFilters=null, filterConfiguration=null, sortBy=s).
      StringBuilder builder = new StringBuilder("FetchRequest(contextIdValue=");
      builder.append(this.contextIdValue);
      builder.append(", selectedFilters=");
      builder.append(this.selectedFilters);
      builder.append(", filterConfiguration=");
      builder.append(this.filterConfiguration);
      builder.append(", sortBy=");
      return builder.append(this.sortBy).append(')').toString();
   }
}
