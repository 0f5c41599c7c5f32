package com.jalvevel.network.comments

import com.jalvevel.data.comment.AcknowledgementsCount
import com.jalvevel.data.comment.CommentRelevance
import r3.a_2
import r3.d_2
import r3.g_2

/**
 * Equality covers every field, nested resources included; closesAt is required, while answeredAt,
 * the counts and both related resources may be null.
 */
@g_2("comments")
data class CommentResource(
    @a_2
    val id: String?,
    val commentRelevance: CommentRelevance?,
    val acknowledgementCounts: AcknowledgementsCount?,
    val commentType: String,
    val comment: String,
    val score: Int?,
    val sensitive: Boolean?,
    val sensitiveMatches: List<String>?,
    val new: Boolean,
    val driver: String?,
    val answeredAt: String?,
    val closesAt: String,
    val messageCount: Int?,


    @d_2("acknowledgement")
    val acknowledgement: AnswerAcknowledgementResource?,

    @d_2("question")
    val question: QuestionResource?
)
