package com.jalvevel.network.comments

import com.jalvevel.data.comment.AcknowledgementsCount
import com.jalvevel.data.comment.CommentRelevance
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Equality covers every field, nested resources included; closesAt is required, while answeredAt,
 * the counts and both related resources may be null.
 */
@Type("comments")
data class CommentResource(
    @Id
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


    @Relationship("acknowledgement")
    val acknowledgement: AnswerAcknowledgementResource?,

    @Relationship("question")
    val question: QuestionResource?
)
