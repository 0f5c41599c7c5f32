package app.commentdto

import app.format.Timestamp
import com.jalvevel.data.comment.AcknowledgementsCount
import com.jalvevel.data.comment.CommentRelevance

/**
 * A comments resource as the REST layer reads it (com.jalvevel.network.comments.CommentResource,
 * mapped by that package's CommentMappingKt.toComment in this order), under the names
 * app.comments3.CommentMappingKt reads: type is the commentType, title the question's text,
 * flagged the sensitive flag, tags the sensitive words, seen the server's "new" flag, createdAt
 * when it was answered, updatedAt when its survey closes, question the name of the question's
 * value, acknowledgementType the manager's own reaction.
 */
data class Comment(
    @JvmField val id: String,
    @JvmField val text: String,
    @JvmField val type: String,
    @JvmField val title: String?,
    @JvmField val score: Int?,
    @JvmField val flagged: Boolean?,
    @JvmField val tags: List<String>?,
    @JvmField val seen: Boolean,
    @JvmField val createdAt: Timestamp?,
    @JvmField val updatedAt: Timestamp?,
    @JvmField val driver: String?,
    @JvmField val question: String?,
    @JvmField val subdriver: String?,
    @JvmField val relevance: CommentRelevance?,
    @JvmField val acknowledgementsCount: AcknowledgementsCount?,
    @JvmField val acknowledgementType: String?,
    @JvmField val messageCount: Int?,
)
