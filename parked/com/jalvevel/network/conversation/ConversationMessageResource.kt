package com.jalvevel.network.conversation

import com.jalvevel.network.session.EmployeeResource
import r3.Relationship
import r3.ResourceType
import r3.RootNavigationHelper

/**
 * Same "conversation_messages" type as ConversationMessagePostResource; createdAt stays a raw
 * string, and employee may be null.
 */
@ResourceType("conversation_messages")
data class ConversationMessageResource(
    @RootNavigationHelper val id: String?,
    val text: String,
    val anonymous: Boolean,
    val createdAt: String,
    val kind: String,
    val isCurrentUser: Boolean?,
    @Relationship("employee") val employee: EmployeeResource?,
)
