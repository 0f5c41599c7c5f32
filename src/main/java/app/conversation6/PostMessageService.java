/*
 * Contract for posting a message to a comment's conversation and getting back the created message.
 */
package app.conversation6;

import app.conversation.ConversationMessageData;

public interface PostMessageService {
    ConversationMessageData postMessage(String commentId, String kind, String contextId, String text);
}
