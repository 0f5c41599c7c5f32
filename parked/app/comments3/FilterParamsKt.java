package app.comments3;

import app.filter.Filter;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import java.util.ArrayList;

public final class FilterParamsKt {
   /**
    * Skips null items only; it does not drop duplicates, so adding the same item twice stores it
    * twice.
    */
   public static final <T> void addIfNotNull(ArrayList<T> list, T item) {
      if(item != null) {
         list.add(item);
      }

   }

   /**
    * Turns one selected Filter option into a single query key/value pair. Several options share a
    * key, so callers may end up with repeated keys.
    */
   public static final Pair<String, String> toFilterParameter(Filter filter) {
      Pair result;
      if(filter instanceof Filter.Question.StatusOption.AllStatusOption) {
         result = new Pair("filter[question.type]", "scale");
      } else if(filter instanceof Filter.Question.StatusOption.ActiveStatusOption) {
         result = new Pair("filter[question.type]", "text");
      } else if(filter instanceof Filter.Question.StatusOption.ClosedStatusOption) {
         result = new Pair("filter[question.type]", "value");
      } else if(filter instanceof Filter.Answer.TypeGroup.PhotoTypeOption) {
         result = new Pair("filter[answer.responseType]", "detractor");
      } else if(filter instanceof Filter.Answer.TypeGroup.VideoTypeOption) {
         result = new Pair("filter[answer.responseType]", "passive");
      } else if(filter instanceof Filter.Answer.TypeGroup.AudioTypeOption) {
         result = new Pair("filter[answer.responseType]", "promoter");
      } else if(filter instanceof Filter.Answer.LocationFilter.NearbyLocationOption) {
         result = new Pair("filter[answer.acknowledgedAt]", "null$ne");
      } else if(filter instanceof Filter.Answer.LocationFilter.RemoteLocationOption) {
         result = new Pair("filter[answer.acknowledgedAt]", "null");
      } else if(filter instanceof Filter.Message.DurationGroup.LongDurationOption) {
         result = new Pair("filter[message.noteCount]", "0$gt");
      } else if(filter instanceof Filter.Message.DurationGroup.ShortDurationOption) {
         result = new Pair("filter[message.noteCount]", "0$eq");
      } else if(filter instanceof Filter.Message.SizeFilter.LargeSizeOption) {
         result = new Pair("filter[message.count]", "0$gt");
      } else if(filter instanceof Filter.Message.SizeFilter.SmallSizeOption) {
         result = new Pair("filter[message.count]", "0$eq");
      } else if(filter instanceof Filter.DateFilter.RecentDateOption) {
         result = new Pair("filter[answer.sensitive]", "true");
      } else if(filter instanceof Filter.DateFilter.AnyDateOption) {
         result = null;
      } else {
         // Any Filter subtype not listed above reaches the throw, so a new option needs a branch
         // here.
         if(!(filter instanceof Filter.RatingFilter.UnratedOption)) {
            throw new NoWhenBranchMatchedException();
         }

         result = new Pair("unread", "true");
      }

      return (Pair)result;
   }
}
