package improve2;

/**
 * What an improve resource holds: a course, a tutorial, or a content type this app doesn't know.
 */
public enum ResourceKind {
    COURSE,
    TUTORIAL,
    UNKNOWN
}
