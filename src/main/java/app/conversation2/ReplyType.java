/*
 * Display category: each MessageKind paired with whether the current user sent it.
 */
package app.conversation2;

public enum ReplyType {
    noteFromSelf,
    noteFromOther,
    messageFromOther,
    messageFromSelf,
    unknownFromOther,
    unknownFromSelf
}
