package app.comment2;

/** The kind of question a comment answers (CommentMappingKt.mapCommentType). */
public enum CommentCategory {
    Value,
    Text,
    Driver,
    Other
}
