package app.engagement.overview;

import task.Deferred;

/**
 * Fetches the main engagement score of a context.
 */
public interface EngagementOverviewDriver {
    Deferred<EngagementOverview> engagementOverview(String contextId);
}
