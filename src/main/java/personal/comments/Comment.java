/*
 * Holds one comment as handed out by the interactor: its text, the question it answers, an
 * optional score, its category, creation time, acknowledgement counts per type, optional category
 * names and an optional conversation count. LoadPageContinuation builds each one from a
 * CommentDomain record, copying fields across and deriving freeFormComment from the category. All
 * fields are final and set once in the constructor. equals, hashCode and toString all cover the
 * same eleven fields in declaration order, so comments with equal fields compare and hash alike in
 * lists, sets and map keys.
 */
package personal.comments;

import app.comment2.AcknowledgementType;
import app.comment2.CommentCategory;
import app.format.Timestamp;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class Comment {
   public final String id;
   public final CommentCategory commentType;
   public final String question;
   public final String comment;
   public final Integer score;
   /**
    * LoadPageContinuation sets this to true exactly when commentType is CommentCategory.Text; the
    * constructor itself does not check that the two agree.
    */
   public final boolean freeFormComment;
   public final Timestamp date;
   /**
    * The map is stored as passed, not copied, so later changes to it by whoever holds it show up
    * here and in equals and hashCode.
    */
   public final Map<AcknowledgementType, Integer> acknowledgementsCount;
   public final String categoryName;
   public final String parentCategoryName;
   public final Integer conversationTotalCount;

   /**
    * The six checked arguments must be non-null or construction fails before any field is set;
    * score, both category names and conversationTotalCount may be null.
    */
   public Comment(String id, CommentCategory commentType, String question, String comment, Integer score, boolean freeFormComment, Timestamp date, Map<AcknowledgementType, Integer> acknowledgementsCount, String categoryName, String parentCategoryName, Integer conversationTotalCount) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(commentType, "commentType");
      Intrinsics.checkNotNullParameter(question, "question");
      Intrinsics.checkNotNullParameter(comment, "comment");
      Intrinsics.checkNotNullParameter(date, "date");
      Intrinsics.checkNotNullParameter(acknowledgementsCount, "acknowledgementsCount");
      this.id = id;
      this.commentType = commentType;
      this.question = question;
      this.comment = comment;
      this.score = score;
      this.freeFormComment = freeFormComment;
      this.date = date;
      this.acknowledgementsCount = acknowledgementsCount;
      this.categoryName = categoryName;
      this.parentCategoryName = parentCategoryName;
      this.conversationTotalCount = conversationTotalCount;
   }

   /**
    * Compares field by field in declaration order and returns false at the first mismatch;
    * commentType is compared by reference, and the other object fields go through
    * Intrinsics.areEqual, which treats two nulls as equal.
    */
   @Override
	public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof Comment) {
         Comment that = (Comment)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (this.commentType != that.commentType) {
            return false;
         } else if (!Intrinsics.areEqual(this.question, that.question)) {
            return false;
         } else if (!Intrinsics.areEqual(this.comment, that.comment)) {
            return false;
         } else if (!Intrinsics.areEqual(this.score, that.score)) {
            return false;
         } else if (this.freeFormComment != that.freeFormComment) {
            return false;
         } else if (!Intrinsics.areEqual(this.date, that.date)) {
            return false;
         } else if (!Intrinsics.areEqual(this.acknowledgementsCount, that.acknowledgementsCount)) {
            return false;
         } else if (!Intrinsics.areEqual(this.categoryName, that.categoryName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.parentCategoryName, that.parentCategoryName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.conversationTotalCount, that.conversationTotalCount)) {
            return false;
         } else {
			return true;
		}
      } else {
         return false;
      }
   }

   /**
    * Folds each field's hash into a running total with the factor 31, in the same order as equals,
    * using 0 for a null score, category name, parent category name or conversation count; for two
    * fields hashing to 5 and 7 the fold gives 5 * 31 + 7 = 162, and larger totals simply wrap on
    * int overflow.
    */
   @Override
	public int hashCode() {
      int first = this.id.hashCode();
      int second = this.commentType.hashCode();
      int third = this.question.hashCode();
      int fourth = this.comment.hashCode();
      Integer value = this.score;
      int nullHash = 0;
      int result;
      if (value == null) {
         value = 0;
      } else {
         value = value.hashCode();
      }

      boolean flag = this.freeFormComment;
      // True contributes 1 and false 0, so the flag shifts the hash by one step of the fold.
      int flagHash = flag ? 1 : flag ? 1 : 0;
      result = this.date.hashCode();
      // Combines the first seven fields; the remaining four are folded onto this partial result
      // below, so each field still ends up multiplied by its own power of 31.
      result = (((((first * 31 + second) * 31 + third) * 31 + fourth) * 31 + value) * 31 + flagHash) * 31 + result;
      first = this.acknowledgementsCount.hashCode();
      String text = this.categoryName;
      if (text == null) {
         second = 0;
      } else {
         second = text.hashCode();
      }

      text = this.parentCategoryName;
      if (text == null) {
         third = 0;
      } else {
         third = text.hashCode();
      }

      Integer count = this.conversationTotalCount;
      // Starts the last field at 0 so that a null conversation count adds nothing to the final
      // step.
      value = nullHash;
      if (count != null) {
         value = count.hashCode();
      }

      return (((result * 31 + first) * 31 + second) * 31 + third) * 31 + value;
   }

   /**
    * Prints every field in declaration order as name=value pairs, with null fields appearing as
    * the text null.
    */
   @Override
	public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Comment(id=");
      builder.append(this.id);
      builder.append(", commentType=");
      builder.append(this.commentType);
      builder.append(", question=");
      builder.append(this.question);
      builder.append(", comment=");
      builder.append(this.comment);
      builder.append(", score=");
      builder.append(this.score);
      builder.append(", freeFormComment=");
      builder.append(this.freeFormComment);
      builder.append(", date=");
      builder.append(this.date);
      builder.append(", acknowledgementsCount=");
      builder.append(this.acknowledgementsCount);
      builder.append(", categoryName=");
      builder.append(this.categoryName);
      builder.append(", parentCategoryName=");
      builder.append(this.parentCategoryName);
      builder.append(", conversationTotalCount=");
      builder.append(this.conversationTotalCount);
      builder.append(')');
      return builder.toString();
   }
}
