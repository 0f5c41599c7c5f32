/*
 * Converts comment API payloads into domain objects. mapResponse runs each Comment of a
 * FetchResponse through mapComment, keeping list order. It turns the next page link into a Page or
 * null and copies the total and unread counts into CommentsMetaDomain. mapComment replaces a
 * missing title, flag, relevance or acknowledgement data with defaults, and it calls
 * mapCommentType for the category. mapCommentRequest separately builds an Employee from
 * EmployeeData. All the functions are static and keep no state between calls.
 */
package app.comments3;

import com.jalvevel.data.comment.AcknowledgementsCount;
import com.jalvevel.data.comment.CommentRelevance;

import app.comment2.AcknowledgementType;
import app.comment2.CommentCategory;
import app.comment2.CommentDomain;
import app.comment2.CommentGetResponse;
import app.comment2.CommentsMetaDomain;
import app.commentdto.Comment;
import app.conversation.EmployeeData;
import app.conversation2.Employee;
import app.format.Timestamp;
import app.common.ContextId;
import app.common.Page;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class CommentMappingKt {
   public static final CommentGetResponse mapResponse(FetchResponse response) {
      Intrinsics.checkNotNullParameter(response, "<this>");
      Iterable comments = response.comments;
      // Presizes the list to the source size when comments is a Collection, otherwise to 10.
      Collection mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(comments, 10));
      Iterator iterator = comments.iterator();

      while(iterator.hasNext()) {
         mapped.add(mapComment((Comment)iterator.next()));
      }

      String next = response.pageLinks.next;
      Page page;
      // With no next link the page is null; any non-null string is wrapped as it is.
      if(next == null) {
         page = null;
      } else {
         page = new Page(next);
      }

      CommentsMetaData metaData = response.commentsMetaData;
      Intrinsics.checkNotNullParameter(metaData, "<this>");
      // Only the total and unread counts are carried over to the domain meta object.
      CommentsMetaDomain metaDomain = new CommentsMetaDomain(metaData.totalCount, metaData.unreadCount);
      return new CommentGetResponse((List)mapped, page, metaDomain);
   }

   public static final CommentDomain mapComment(Comment comment) {
      Intrinsics.checkNotNullParameter(comment, "<this>");
      ContextId id = new ContextId(comment.id);
      String text = comment.text;
      String title = comment.title;
      // A missing title becomes the empty string, so the domain comment never receives a null
      // title.
      String titleOrEmpty = "";
      if(title != null) {
         titleOrEmpty = title;
      }

      // comment.type must be non-null, because mapCommentType's parameter check rejects null;
      // unrecognised strings become Other.
      CommentCategory category = mapCommentType(comment.type);
      Integer score = comment.score;
      Boolean flaggedValue = comment.flagged;
      boolean flagged;
      // A null flag counts as not flagged.
      if(flaggedValue == null) {
         flagged = false;
      } else {
         flagged = flaggedValue.booleanValue();
      }

      List tags = comment.tags;
      boolean seen = comment.seen;
      Timestamp createdAt = comment.createdAt;
      Timestamp updatedAt = comment.updatedAt;
      String question = comment.question;
      String driver = comment.driver;
      String subdriver = comment.subdriver;
      CommentRelevance relevance = comment.relevance;
      boolean relevant;
      // Without a relevance object the comment counts as not relevant.
      if(relevance == null) {
         relevant = false;
      } else {
         relevant = relevance.getRelevant();
      }

      String typeName = comment.acknowledgementType;
      AcknowledgementType acknowledgementType;
      // A missing type name leaves acknowledgementType null, which differs from an unknown name.
      if(typeName == null) {
         acknowledgementType = null;
      } else {
         Intrinsics.checkNotNullParameter(typeName, "<this>");
         // unknown type names fall back to Other
         try {
            acknowledgementType = AcknowledgementType.valueOf(typeName);
         } catch (IllegalArgumentException e) {
            acknowledgementType = AcknowledgementType.Other;
         }
      }

      AcknowledgementsCount counts = comment.acknowledgementsCount;
      Object acknowledgements;
      // With no counts object, acknowledgements is EmptyMap.INSTANCE rather than a filtered map.
      if(counts == null) {
         acknowledgements = MapsKt.emptyMap();
      } else {
         // Example: counts of 2 thanks, 0 great idea, 1 working on it and 0 for the rest end as
         // {thanks_for_sharing=2, working_on_it=1}, in the order listed here.
         acknowledgements = MapsKt.mapOf(new Pair[]{new Pair(AcknowledgementType.thanks_for_sharing, counts.getThanks_for_sharing()), new Pair(AcknowledgementType.great_idea, counts.getGreat_idea()), new Pair(AcknowledgementType.working_on_it, counts.getWorking_on_it()), new Pair(AcknowledgementType.would_love_to_talk_in_person, counts.getWould_love_to_talk_in_person()), new Pair(AcknowledgementType.i_agree, counts.getI_agree())});
         // keep only the acknowledgement types with a non-zero count
         Map nonZeroCounts = new LinkedHashMap();
         Iterator entries = ((Map)acknowledgements).entrySet().iterator();

         while(entries.hasNext()) {
            Entry entry = (Entry)entries.next();
            int isNonZero;
            if(((Number)entry.getValue()).intValue() != 0) {
               isNonZero = 1;
            } else {
               isNonZero = 0;
            }

            if(isNonZero != 0) {
               nonZeroCounts.put(entry.getKey(), entry.getValue());
            }
         }

         acknowledgements = nonZeroCounts;
      }

      // messageCount is passed straight through, and the argument order must match the
      // CommentDomain constructor.
      return new CommentDomain(id, text, titleOrEmpty, relevant, seen, category, score, flagged, tags, createdAt, updatedAt, question, driver, subdriver, acknowledgementType, (Map)acknowledgements, comment.messageCount);
   }

   public static final CommentCategory mapCommentType(String value) {
      Intrinsics.checkNotNullParameter(value, "<this>");
      // Each hash constant is paired with an equals check on a literal, so only an exact "driver",
      // "text" or "value" gets its own category; anything else, including a hash collision, falls
      // through to Other.
      int hash = value.hashCode();
      if(hash != -1323526104) {
         if(hash != 3556653) {
            if(hash == 111972721 && value.equals("value")) {
               return CommentCategory.Value;
            }
         } else if(value.equals("text")) {
            return CommentCategory.Text;
         }
      } else if(value.equals("driver")) {
         return CommentCategory.Driver;
      }

      return CommentCategory.Other;
   }

   /**
    * Wraps the id in ContextId and copies the name parts and avatar unchanged.
    */
   public static final Employee mapCommentRequest(EmployeeData data) {
      Intrinsics.checkNotNullParameter(data, "<this>");
      return new Employee(new ContextId(data.id), data.firstName, data.lastName, data.name, data.avatar);
   }
}
