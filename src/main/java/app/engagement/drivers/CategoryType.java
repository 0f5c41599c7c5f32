package app.engagement.drivers;

/**
 * The server's classification of a category score; any other classification has no type.
 */
public enum CategoryType {
    PRIORITY,
    STRENGTH
}
