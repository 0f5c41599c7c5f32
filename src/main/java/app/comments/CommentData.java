/*
 * Holds one comment and its survey context as an immutable value: the text and an optional scale,
 * the creation time, the question, the category and parent category names, the acknowledgements,
 * the comment type and an optional conversation count. Equality and hashing cover all ten fields
 * in declaration order, so two instances match only when every field matches.
 */
package app.comments;

import java.util.List;

import app.format.Timestamp;

import kotlin.jvm.internal.Intrinsics;

public final class CommentData {
    public final String id;
    public final String text;
    public final Integer scale;
    public final Timestamp createdAt;
    public final String questionText;
    public final String categoryName;
    public final String parentCategoryName;
    public final List<String> acknowledgements;
    public final String commentType;
    public final Integer conversationTotalCount;

    /**
     * A null id, text, questionText or commentType throws NullPointerException naming that
     * parameter. The other references are stored as passed.
     */
    public CommentData(String id, String text, Integer scale, Timestamp createdAt, String questionText, String categoryName, String parentCategoryName, List<String> acknowledgements, String commentType, Integer conversationTotalCount) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(questionText, "questionText");
        Intrinsics.checkNotNullParameter(commentType, "commentType");
        this.id = id;
        this.text = text;
        this.scale = scale;
        this.createdAt = createdAt;
        this.questionText = questionText;
        this.categoryName = categoryName;
        this.parentCategoryName = parentCategoryName;
        this.acknowledgements = acknowledgements;
        this.commentType = commentType;
        this.conversationTotalCount = conversationTotalCount;
    }

    public boolean equals(Object other) {
        // Each field check returns false at the first difference. areEqual treats two nulls as
        // equal, so two comments that both lack a scale still match.
        if (this != other) {
            if (!(other instanceof CommentData)) {
                return false;
            }
            CommentData commentData = (CommentData) other;
            if (!Intrinsics.areEqual(this.id, commentData.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.text, commentData.text)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.scale, commentData.scale)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.createdAt, commentData.createdAt)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.questionText, commentData.questionText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.categoryName, commentData.categoryName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.parentCategoryName, commentData.parentCategoryName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.acknowledgements, commentData.acknowledgements)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.commentType, commentData.commentType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.conversationTotalCount, commentData.conversationTotalCount)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Standard multiply-by-31 fold over the fields in the order equals uses; i already
        // includes the multiply that comes before scale is added.
        int i = ((this.id.hashCode() * 31) + this.text.hashCode()) * 31;
        Integer num = this.scale;
        // A missing scale, categoryName or parentCategoryName contributes 0. A missing value and
        // one whose hash is 0 therefore collide, and equals still tells them apart.
        int result = ((((((((i + (num == null ? 0 : num.hashCode())) * 31) + this.createdAt.hashCode()) * 31) + this.questionText.hashCode()) * 31) + (this.categoryName == null ? 0 : this.categoryName.hashCode())) * 31) + (this.parentCategoryName == null ? 0 : this.parentCategoryName.hashCode());
        Integer totalCount = this.conversationTotalCount;
        // Ends with acknowledgements, commentType and the count, where a null count contributes 0.
        // Int overflow in the fold wraps silently.
        return (((((result * 31) + this.acknowledgements.hashCode()) * 31) + this.commentType.hashCode()) * 31) + (totalCount == null ? 0 : totalCount.hashCode());
    }

    public String toString() {
        // Includes the full comment text, so the output can be long.
        return "CommentData(id=" + this.id + ", text=" + this.text + ", scale=" + this.scale + ", createdAt=" + this.createdAt + ", questionText=" + this.questionText + ", categoryName=" + this.categoryName + ", parentCategoryName=" + this.parentCategoryName + ", acknowledgements=" + this.acknowledgements + ", commentType=" + this.commentType + ", conversationTotalCount=" + this.conversationTotalCount + ")";
    }
}
