package app.engagement.drivers;

import java.util.List;

/**
 * All driver scores of a context (GET /v1/scores/contexts/{ctx}/group/engagement).
 */
public final class CategoryScoreGroup {
    public final List<CategoryScore> scores;

    public CategoryScoreGroup(List<CategoryScore> scores) {
        this.scores = scores;
    }
}
