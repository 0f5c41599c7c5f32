package app.model

import app.commentdto.Comment

/** POST /v1/comments/{commentId}/acknowledge: answerId is the reaction's name (AcknowledgementType). */
data class AcknowledgeRequest(val commentId: String, val answerId: String)

/** The comment the server answers an acknowledgement with. */
data class CommentResponse(@JvmField val comment: Comment)
