package app.comment2;

/**
 * The kind of question a comment answers (CommentMappingKt.mapCommentType). The order is the one
 * rights.Feature's acknowledge rule switches on: driver, text, value, then the rest.
 */
public enum CommentCategory {
    Driver,
    Text,
    Value,
    Other
}
