package improve2;

/**
 * Narrows an improve resources request: video tutorials, article tutorials or courses.
 */
public enum FetchType {
    VIDEO,
    ARTICLE,
    COURSE
}
