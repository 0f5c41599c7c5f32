/*
 * Carries one fetched page: the paging links, the raw Comment list and the comment counts.
 * CommentMappingKt.mapResponse reads all three fields to build the domain response; the
 * constructor stores them as given.
 */
package app.comments3;

import java.util.List;

import app.commentdto.Comment;
import app.paging.PageLinks;
import kotlin.jvm.internal.Intrinsics;

public final class FetchResponse {
   /**
    * When its next link is present, mapResponse turns it into the Page for the following request.
    */
   public final PageLinks pageLinks;
   public final List<Comment> comments;
   public final CommentsMetaData commentsMetaData;

   public FetchResponse(PageLinks pageLinks, List<Comment> comments, CommentsMetaData commentsMetaData) {
      this.pageLinks = pageLinks;
      this.comments = comments;
      this.commentsMetaData = commentsMetaData;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof FetchResponse)) {
         return false;
      } else {
         FetchResponse that = (FetchResponse)other;
         // Fields are compared in order, and the first mismatch returns false.
         if(!Intrinsics.areEqual(this.pageLinks, that.pageLinks)) {
            return false;
         } else if(!Intrinsics.areEqual(this.comments, that.comments)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.commentsMetaData, that.commentsMetaData);
         }
      }
   }

   public int hashCode() {
      // Combines the hashes as (pageLinks*31 + comments)*31 + commentsMetaData, over the same
      // fields that equals compares.
      return (this.pageLinks.hashCode() * 31 + this.comments.hashCode()) * 31 + this.commentsMetaData.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("FetchResponse(pageLinks=");
      builder.append(this.pageLinks);
      builder.append(", comments=");
      builder.append(this.comments);
      builder.append(", commentsMetaData=");
      builder.append(this.commentsMetaData);
      builder.append(')');
      return builder.toString();
   }
}
