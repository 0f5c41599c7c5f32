package model;

/**
 * The kinds of push notification: the "type" extra of a push, and the list a device registers for.
 */
public enum NotificationType {
    conversationReply,
    conversationNote,
    survey,
    surveyReminder,
    sensitiveComments,
    daily
}
