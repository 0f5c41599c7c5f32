package app.engagement.overview;

import com.jalvevel.data.overview.CategoryScoreParticipationData;
import com.jalvevel.data.overview.CategoryScoresData;

/**
 * The main engagement score of a context as the server gives it (GET
 * /v1/scores/contexts/{ctx}/main/engagement); the data and participation may be absent.
 */
public final class EngagementOverview {
    public final String id;
    public final CategoryScoresData data;
    public final PreviousPeriod previousPeriod;
    public final CategoryScoreParticipationData participation;

    public EngagementOverview(String id, CategoryScoresData data, PreviousPeriod previousPeriod, CategoryScoreParticipationData participation) {
        this.id = id;
        this.data = data;
        this.previousPeriod = previousPeriod;
        this.participation = participation;
    }
}
