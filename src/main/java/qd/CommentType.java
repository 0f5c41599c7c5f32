package qd;

/**
 * The GraphQL enum of a comment's type, as Apollo generates it; the raw values are the ones
 * app.comments3.CommentMappingKt.mapCommentType reads.
 */
public enum CommentType {
    text("text"),
    value("value"),
    driver("driver"),
    UNKNOWN__("UNKNOWN__");

    public final String rawValue;

    CommentType(String rawValue) {
        this.rawValue = rawValue;
    }
}
