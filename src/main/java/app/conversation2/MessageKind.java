/*
 * Message categories; ReplyType splits each by whether the current user sent it.
 */
package app.conversation2;

public enum MessageKind {
    note,
    reply,
    unknown
}
