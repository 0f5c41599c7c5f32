package app.comment2

import app.common.ContextId
import app.filter.Filter
import app.filter.SelectedFilter
import app.format.Timestamp

/**
 * A comment as the comments data layer gives it (CommentMappingKt.mapComment), in the order the
 * mapper fills it: isHighlighted is the comment's relevance, closesAt the survey's end.
 */
data class CommentDomain(
    @JvmField val commentId: ContextId,
    @JvmField val comment: String,
    @JvmField val questionText: String,
    @JvmField val isHighlighted: Boolean,
    @JvmField val isNew: Boolean,
    @JvmField val commentType: CommentCategory,
    @JvmField val score: Int?,
    @JvmField val answerSensitive: Boolean,
    @JvmField val sensitiveMatches: List<String>?,
    @JvmField val answeredAt: Timestamp?,
    @JvmField val closesAt: Timestamp?,
    @JvmField val translatedQuestionValueName: String?,
    @JvmField val questionDriver: String?,
    @JvmField val questionSubDriver: String?,
    @JvmField val answerAcknowledgementType: AcknowledgementType?,
    @JvmField val acknowledgementsTypeCount: Map<AcknowledgementType, Int>,
    @JvmField val conversationMessageCount: Int?,
)

/**
 * A comment as the screens show it (CommentCopyKt.copyComment): the domain comment in the context
 * it was read in (none for a conversation opened without one, as from a push), with what the
 * manager's rights allow on it. date is when it was answered.
 */
data class Comment(
    @JvmField val commentId: ContextId,
    @JvmField val contextId: String?,
    @JvmField val comment: String,
    @JvmField val questionText: String?,
    @JvmField val isHighlighted: Boolean,
    @JvmField val score: Int?,
    @JvmField val commentType: CommentCategory,
    @JvmField val date: Timestamp?,
    @JvmField val sensitiveWords: List<String>,
    @JvmField val sensitive: Boolean,
    @JvmField val driverAsTranslatedCategory: String?,
    @JvmField val acknowledgementsCount: Map<AcknowledgementType, Int>,
    @JvmField val conversationMessageCount: Int,
    @JvmField val acknowledgementAnswerAllowed: Boolean,
    @JvmField val answerAcknowledgementType: AcknowledgementType?,
    @JvmField val conversationAllowed: Boolean,
    @JvmField val displayManagersAllowed: Boolean,
    @JvmField val isNew: Boolean,
)

/** The unread comments of a context, and how many of them are sensitive (the tab badges). */
data class UnreadCount(val unread: Int, val sensitive: Int)

/** The counts the server gives with a page of comments. */
data class CommentsMetaDomain(@JvmField val totalCommentsCount: Int, @JvmField val unreadCommentsCount: Int)

/** The counts of a comments list, as its presenter shows them. */
data class CommentsMeta(@JvmField val totalCommentsCount: Int, @JvmField val unreadCommentsCount: Int)

/**
 * The "new comments" header of a first page: how many are unread, when the new ones on the page
 * were answered, how many of those have a driver, and the tab filter they were read with.
 */
data class UnreadCountSummary(
    @JvmField val commentCount: Int,
    @JvmField val dates: List<Timestamp?>,
    @JvmField val driverCount: Int,
    @JvmField val filter: Filter,
)

/** The first page of a context's comments: the user's filter, the tab's filter and the order. */
data class CommentsRequest(
    @JvmField val contextId: ContextId,
    @JvmField val selectedFilter: SelectedFilter,
    @JvmField val filterConfiguration: FilterConfiguration,
    @JvmField val sortOrder: CommentSortOrder,
)
