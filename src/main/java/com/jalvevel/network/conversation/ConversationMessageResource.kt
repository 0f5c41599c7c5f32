/*
 * Maps a "conversation_messages" resource with createdAt kept as a raw string and a nullable
 * isCurrentUser flag, and binds the "employee" relationship to a nullable EmployeeResource.
 */
package com.jalvevel.network.conversation

import com.jalvevel.network.session.EmployeeResource
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type
import com.github.jasminb.jsonapi.annotations.Id

@Type("conversation_messages")
data class ConversationMessageResource(
    @Id val id: String?,
    val text: String,
    val anonymous: Boolean,
    val createdAt: String,
    val kind: String,
    val isCurrentUser: Boolean?,
    @Relationship("employee") val employee: EmployeeResource?,
)
