/*
 * Converts a CommentDomain into a Comment. buildComment derives the acknowledge, conversation and
 * managers flags from the user's rights and the comment type. It then reaches copyComment through
 * copyCommentWithDefaults, with isNew left null. copyComment copies the plain fields, empties
 * sensitive matches unless the answer is sensitive, prefers answeredAt over closesAt, resolves a
 * driver label from categories with fallbacks, and turns a missing message count into 0.
 * CommentInteractor also calls copyComment directly, passing flags kept from an earlier Comment.
 */
package domain.comment;

import app.comment2.AcknowledgementType;
import app.comment2.Comment;
import app.comment2.CommentCategory;
import app.comment2.CommentDomain;
import app.filter.Category;
import app.common.ContextId;
import app.format.Timestamp;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import rights.Feature;
import rights.Right;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CommentCopyKt {

    /**
     * The acknowledge flag depends on both the rights and the comment's type, while the
     * conversation and managers flags depend on the rights alone.
     */
    public static final Comment buildComment(CommentDomain commentDomain, String contextId, List<Right> rights, List<? extends Category> categories) {
        Intrinsics.checkNotNullParameter(commentDomain, "<this>");
        Intrinsics.checkNotNullParameter(contextId, "contextId");
        Intrinsics.checkNotNullParameter(rights, "rights");
        Intrinsics.checkNotNullParameter(categories, "categories");
        return copyCommentWithDefaults(
            commentDomain, contextId,
                new Feature.CommentAcknowledgeFeature.AcknowledgeByCommentType(commentDomain.commentType).hasRights(rights),
                Feature.ConversationFeature.ConversationReadFeature.INSTANCE.hasRights(rights),
                Feature.CommentAcknowledgeFeature.CommentManagersRead.INSTANCE.hasRights(rights),
                categories, null, 32);
    }

    /**
     * contextId and the three flags come from the caller and go into the Comment unchanged. The
     * domain object supplies everything else.
     */
    public static final Comment copyComment(
        CommentDomain commentDomain,
        String contextId,
        boolean acknowledgementAnswerAllowed,
        boolean conversationAllowed,
        boolean displayManagersAllowed,
        List<? extends Category> categories,
        Boolean isNew) {
        Intrinsics.checkNotNullParameter(commentDomain, "<this>");
        Intrinsics.checkNotNullParameter(categories, "categories");
        ContextId commentId = commentDomain.commentId;
        String comment = commentDomain.comment;
        String questionText = commentDomain.questionText;
        boolean isHighlighted = commentDomain.isHighlighted;
        Integer score = commentDomain.score;
        CommentCategory commentCategory = commentDomain.commentType;
        boolean answerSensitive = commentDomain.answerSensitive;
        List sensitiveMatches;
        // Matches are kept only when answerSensitive is true and the list is non-null. In every
        // other case the Comment gets an empty list, never null.
        if (!answerSensitive
                || commentDomain.sensitiveMatches == null) {
            sensitiveMatches = EmptyList.INSTANCE;
        } else {
            sensitiveMatches = commentDomain.sensitiveMatches;
        }

        final Timestamp answeredAt = commentDomain.answeredAt;
        // answeredAt wins whenever it is set. For example, answeredAt T1 and closesAt T2 give T1,
        // while answeredAt null gives T2, which may itself be null.
        Timestamp closesAt = answeredAt != null ? answeredAt : commentDomain.closesAt;
        String driverAsTranslatedCategory;
        // With no questionDriver the translated question value name is used directly, and
        // categories are not consulted.
        if (commentDomain.questionDriver == null) {
            driverAsTranslatedCategory = commentDomain.translatedQuestionValueName;
        } else {
            String questionSubDriver = commentDomain.questionSubDriver;
            String driverAsTranslatedCategory2 = null;

            // Prefers the matching sub-driver name, then the driver name
            if (questionSubDriver != null) {
                ArrayList subDriverCategories = new ArrayList<>();
                // Only SubDriverCategory entries take part. The first one whose legacySubDriver
                // equals questionSubDriver wins, and later duplicates are ignored; areEqual is
                // null-safe.
                for (Object category : categories) {
                    if (category instanceof Category.SubDriverCategory) {
                        subDriverCategories.add(category);
                    }
                }
                Category.SubDriverCategory sdc = null;
                Iterator iterator = subDriverCategories.iterator();
                while (iterator.hasNext()) {
                    Category.SubDriverCategory candidate = (Category.SubDriverCategory) iterator.next();
                    if (Intrinsics.areEqual(commentDomain.questionSubDriver, candidate.legacySubDriver)) {
                        sdc = candidate;
                        break;
                    }
                }
                // A match with a null name leaves the label null, which falls through to the
                // driver lookup below just like no match.
                if (sdc != null) {
                    driverAsTranslatedCategory = sdc.name;
                } else {
                    driverAsTranslatedCategory = null;
                }
            } else {
                driverAsTranslatedCategory = null;
            }
            // Reached when there is no sub-driver, no matching sub-driver, or a matching
            // sub-driver with a null name.
            if (driverAsTranslatedCategory == null) {
                ArrayList driverCategories = new ArrayList<>();
                for (Object category : categories) {
                    if (category instanceof Category.DriverCategory) {
                        driverCategories.add(category);
                    }
                }
                Category.DriverCategory dc = null;
                Iterator iterator = driverCategories.iterator();
                while (iterator.hasNext()) {
                    Category.DriverCategory candidate = (Category.DriverCategory) iterator.next();
                    if (Intrinsics.areEqual(commentDomain.questionDriver, candidate.legacyDriver)) {
                        dc = candidate;
                        break;
                    }
                }
                if (dc != null) {
                    driverAsTranslatedCategory2 = dc.name;
                }
                // The last fallback is translatedQuestionValueName, which may be null. Example:
                // driver D1 and sub-driver S9, with no SubDriverCategory for S9 but a
                // DriverCategory with legacyDriver D1 named Growth, gives Growth.
                if (driverAsTranslatedCategory2 == null) {
                    driverAsTranslatedCategory = commentDomain.translatedQuestionValueName;
                } else {
                    driverAsTranslatedCategory = driverAsTranslatedCategory2;
                }
            }
        }
        Map<AcknowledgementType, Integer> acknowledgementsTypeCount = commentDomain.acknowledgementsTypeCount;
        AcknowledgementType answerAcknowledgementType = commentDomain.answerAcknowledgementType;
        Integer conversationMessageCount = commentDomain.conversationMessageCount;

        // A missing message count becomes 0.
        int i3 = conversationMessageCount == null ? 0 : conversationMessageCount.intValue();
        // An explicit isNew overrides the domain flag; null keeps commentDomain.isNew.
        boolean booleanValue = isNew == null ? commentDomain.isNew : isNew.booleanValue();

        // Argument order must match Comment's constructor; the closesAt slot receives the
        // answeredAt-first value computed above.
        return new Comment(commentId, contextId, comment, questionText, isHighlighted, score, commentCategory, closesAt, sensitiveMatches, answerSensitive, driverAsTranslatedCategory, acknowledgementsTypeCount, i3, acknowledgementAnswerAllowed, answerAcknowledgementType, conversationAllowed, displayManagersAllowed, booleanValue);
    }

    /**
     * Calls copyComment with isNew set to null, so the result takes commentDomain.isNew.
     */
    public static Comment copyCommentWithDefaults(
            CommentDomain commentDomain,
            String contextId,
            boolean acknowledgementsAllowed,
            boolean conversationAllowed,
            boolean managersAllowed,
            List categories,
            Boolean isNew,
            int i) {

        return copyComment(
                commentDomain,
                contextId,
                acknowledgementsAllowed,
                conversationAllowed,
                managersAllowed,
                categories,
                null);
    }
}
