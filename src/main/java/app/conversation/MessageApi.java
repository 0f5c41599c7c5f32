/*
 * Posts one message and returns the server's copy of it as a Deferred; parent may be null.
 */
package app.conversation;

import task.Deferred;

public interface MessageApi {
    Deferred<ConversationMessageData> postMessage(String commentId, String messageKind, String parent, String text);
}
