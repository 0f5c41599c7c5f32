package com.jalvevel.network.conversation

import r3.ResourceType
import r3.RootNavigationHelper

/**
 * The id defaults to null, so it can be left out when building one.
 */
@ResourceType("conversation_messages")
data class ConversationMessagePostResource(
    @RootNavigationHelper val id: String? = null,
    val text: String,
    val anonymous: Boolean,
    val kind: String,
)
