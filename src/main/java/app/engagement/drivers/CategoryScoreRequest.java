package app.engagement.drivers;

/**
 * Asks for one category score of a context.
 */
public final class CategoryScoreRequest {
    public final String contextId;
    public final String categoryId;

    public CategoryScoreRequest(String contextId, String categoryId) {
        this.contextId = contextId;
        this.categoryId = categoryId;
    }
}
