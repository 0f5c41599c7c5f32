/*
 * Turns the filter options set on a CommentsRequest into query parameters and packs them into a
 * FetchRequest. toFilterParameter maps one Filter subtype to a fixed key and value pair.
 * toFetchRequest collects those pairs, the driver and sub driver ids and the tab filters. It uses
 * addIfNotNull to drop options that are absent or produce no parameter.
 */
package app.comments3;

import app.comment2.CommentsRequest;
import app.comment2.FilterConfiguration;
import app.filter.Filter;
import app.filter.SelectedFilter;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import java.util.ArrayList;

public final class FilterParamsKt {
   /**
    * Only non-null items are appended, so an unset option leaves no null entry in the list.
    */
   public static final <T> void addIfNotNull(ArrayList<T> list, T item) {
      if(item != null) {
         list.add(item);
      }

   }

   /**
    * Each option maps to one pair, and several options share a key, such as the three
    * filter[question.type] values. Suffixes such as $ne, $gt and $eq travel inside the value
    * string unchanged.
    */
   public static final Pair<String, String> toFilterParameter(Filter filter) {
      Pair result;
      if(filter instanceof Filter.StatusFilter.StatusOption.AllStatusOption) {
         result = new Pair("filter[question.type]", "scale");
      } else if(filter instanceof Filter.StatusFilter.StatusOption.ActiveStatusOption) {
         result = new Pair("filter[question.type]", "text");
      } else if(filter instanceof Filter.StatusFilter.StatusOption.ClosedStatusOption) {
         result = new Pair("filter[question.type]", "value");
      } else if(filter instanceof Filter.TypeFilter.TypeGroup.PhotoTypeOption) {
         result = new Pair("filter[answer.responseType]", "detractor");
      } else if(filter instanceof Filter.TypeFilter.TypeGroup.VideoTypeOption) {
         result = new Pair("filter[answer.responseType]", "passive");
      } else if(filter instanceof Filter.TypeFilter.TypeGroup.AudioTypeOption) {
         result = new Pair("filter[answer.responseType]", "promoter");
      } else if(filter instanceof Filter.TypeFilter.LocationFilter.NearbyLocationOption) {
         result = new Pair("filter[answer.acknowledgedAt]", "null$ne");
      } else if(filter instanceof Filter.TypeFilter.LocationFilter.RemoteLocationOption) {
         result = new Pair("filter[answer.acknowledgedAt]", "null");
      } else if(filter instanceof Filter.DurationFilter.DurationGroup.LongDurationOption) {
         result = new Pair("filter[message.noteCount]", "0$gt");
      } else if(filter instanceof Filter.DurationFilter.DurationGroup.ShortDurationOption) {
         result = new Pair("filter[message.noteCount]", "0$eq");
      } else if(filter instanceof Filter.DurationFilter.SizeFilter.LargeSizeOption) {
         result = new Pair("filter[message.count]", "0$gt");
      } else if(filter instanceof Filter.DurationFilter.SizeFilter.SmallSizeOption) {
         result = new Pair("filter[message.count]", "0$eq");
      } else if(filter instanceof Filter.DateFilter.RecentDateOption) {
         result = new Pair("filter[answer.sensitive]", "true");
      } else if(filter instanceof Filter.DateFilter.AnyDateOption) {
         // This option yields no parameter, and callers drop the null.
         result = null;
      } else {
         // A null filter, or any subtype not matched above other than UnratedOption, throws
         // NoWhenBranchMatchedException.
         if(!(filter instanceof Filter.RatingFilter.UnratedOption)) {
            throw new NoWhenBranchMatchedException();
         }

         result = new Pair("unread", "true");
      }

      return (Pair)result;
   }

   /**
    * The first-page request the comments API sends: the query pair of each filter option the user
    * chose, the ids of the chosen driver and sub driver, the tab's own filter (sensitive, unread)
    * and the order.
    */
   public static final FetchRequest toFetchRequest(CommentsRequest request) {
      SelectedFilter selected = request.selectedFilter;
      // Pairs are added in the fixed order comment type, score response type, interactions,
      // acknowledgements. For example, if only commentType is an ActiveStatusOption, params is
      // [(filter[question.type], text)].
      ArrayList<Pair<String, String>> params = new ArrayList<>();
      for (Filter filter : new Filter[]{selected.commentType, selected.scoreResponseType, selected.interactions, selected.acknowledgements}) {
         addIfNotNull(params, filter == null ? null : toFilterParameter(filter));
      }
      // The driver id goes before the sub driver id, and each is added only when that selection
      // exists.
      ArrayList<CategoryId> categoryIds = new ArrayList<>();
      addIfNotNull(categoryIds, selected.driver == null ? null : new CategoryId(selected.driver.categoryId.value));
      addIfNotNull(categoryIds, selected.subDriver == null ? null : new CategoryId(selected.subDriver.subDriverId.value));
      FilterConfiguration tab = request.filterConfiguration;
      // sensitiveFilter is mapped with no null check, so a null one throws in toFilterParameter;
      // it can still map to null, as with AnyDateOption. unreadFilter is optional.
      FilterConfigurationDTO tabFilter = new FilterConfigurationDTO(toFilterParameter(tab.sensitiveFilter), tab.unreadFilter == null ? null : toFilterParameter(tab.unreadFilter));
      // sortBy takes the constant name of the sort order enum.
      return new FetchRequest(request.contextId.value, new SelectedFilters(params, categoryIds), tabFilter, request.sortOrder.name());
   }
}
