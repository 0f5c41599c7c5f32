/*
 * Holds one comment record as it arrives from SolbeTecRepository.fetchPage inside a
 * DataCommentsGetResponse, before LoadPageContinuation turns it into a Comment. It carries the
 * same information as Comment under other names and in another order (text, scale, createdAt,
 * questionText), has no freeFormComment flag, and leaves more fields unchecked for null. equals,
 * hashCode and toString cover all ten fields in declaration order.
 */
package personal.comments;

import app.comment2.AcknowledgementType;
import app.comment2.CommentCategory;
import app.format.Timestamp;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class CommentDomain {
   public final String id;
   public final String text;
   public final Integer scale;
   public final Timestamp createdAt;
   public final String questionText;
   public final String categoryName;
   public final String parentCategoryName;
   /**
    * Neither this map nor commentType is null-checked here, although Comment requires both; a
    * record holding null in either makes the Comment constructor fail when LoadPageContinuation
    * converts the page.
    */
   public final Map<AcknowledgementType, Integer> acknowledgementsCount;
   public final CommentCategory commentType;
   public final Integer conversationTotalCount;

   /**
    * Only id, text, createdAt and questionText are required non-null; every other argument may be
    * null.
    */
   public CommentDomain(String id, String text, Integer scale, Timestamp createdAt, String questionText, String categoryName, String parentCategoryName, Map<AcknowledgementType, Integer> acknowledgementsCount, CommentCategory commentType, Integer conversationTotalCount) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(createdAt, "createdAt");
      Intrinsics.checkNotNullParameter(questionText, "questionText");
      this.id = id;
      this.text = text;
      this.scale = scale;
      this.createdAt = createdAt;
      this.questionText = questionText;
      this.categoryName = categoryName;
      this.parentCategoryName = parentCategoryName;
      this.acknowledgementsCount = acknowledgementsCount;
      this.commentType = commentType;
      this.conversationTotalCount = conversationTotalCount;
   }

   /**
    * Same field-by-field comparison as Comment, in this class's own field order, returning false
    * at the first mismatch.
    */
   @Override
	public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CommentDomain)) {
         return false;
      } else {
         CommentDomain that = (CommentDomain)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
         } else if (!Intrinsics.areEqual(this.scale, that.scale)) {
            return false;
         } else if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.questionText, that.questionText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.categoryName, that.categoryName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.parentCategoryName, that.parentCategoryName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.acknowledgementsCount, that.acknowledgementsCount)) {
            return false;
         } else if (this.commentType != that.commentType) {
            return false;
         } else if (!Intrinsics.areEqual(this.conversationTotalCount, that.conversationTotalCount)) {
            return false;
         } else {
			return true;
		}
      }
   }

   /**
    * Same 31-based fold as Comment, following this class's field order, with 0 standing for a null
    * scale, category name, parent category name or conversation count.
    */
   @Override
	public int hashCode() {
      int result = this.id.hashCode();
      int part = this.text.hashCode();
      Integer scale = this.scale;
      int nullHash = 0;
      int hash;
      if (scale == null) {
         hash = 0;
      } else {
         hash = scale.hashCode();
      }

      result = (((result * 31 + part) * 31 + hash) * 31 + this.createdAt.hashCode()) * 31 + this.questionText.hashCode();
      String text = this.categoryName;
      if (text == null) {
         hash = 0;
      } else {
         hash = text.hashCode();
      }

      text = this.parentCategoryName;
      if (text == null) {
         part = 0;
      } else {
         part = text.hashCode();
      }

      // Folds in the category names, the acknowledgement map and commentType, then multiplies by
      // 31 once more so the conversation count can simply be added last.
      result = ((((result * 31 + hash) * 31 + part) * 31 + this.acknowledgementsCount.hashCode()) * 31 + this.commentType.hashCode()) * 31;
      Integer count = this.conversationTotalCount;
      hash = nullHash;
      if (count != null) {
         hash = count.hashCode();
      }

      return result + hash;
   }

   /**
    * Prints all ten fields in declaration order as name=value pairs.
    */
   @Override
	public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CommentDomain(id=");
      builder.append(this.id);
      builder.append(", text=");
      builder.append(this.text);
      builder.append(", scale=");
      builder.append(this.scale);
      builder.append(", createdAt=");
      builder.append(this.createdAt);
      builder.append(", questionText=");
      builder.append(this.questionText);
      builder.append(", categoryName=");
      builder.append(this.categoryName);
      builder.append(", parentCategoryName=");
      builder.append(this.parentCategoryName);
      builder.append(", acknowledgementsCount=");
      builder.append(this.acknowledgementsCount);
      builder.append(", commentType=");
      builder.append(this.commentType);
      builder.append(", conversationTotalCount=");
      builder.append(this.conversationTotalCount);
      builder.append(')');
      return builder.toString();
   }
}
