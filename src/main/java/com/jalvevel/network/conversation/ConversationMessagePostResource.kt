/*
 * Uses the same "conversation_messages" type as ConversationMessageResource but carries only text,
 * anonymity and kind, and id defaults to null.
 */
package com.jalvevel.network.conversation

import com.github.jasminb.jsonapi.annotations.Type
import com.github.jasminb.jsonapi.annotations.Id

@Type("conversation_messages")
data class ConversationMessagePostResource(
    @Id val id: String? = null,
    val text: String,
    val anonymous: Boolean,
    val kind: String,
)
