package app.engagement;

import common.ContextId;
import common.Repository;
import task.Deferred;

public interface EngagementOverviewRepository extends Repository {
  /**
   * Takes the two values that EngagementDriversRequest holds, as separate arguments.
   */
  Deferred<EngagementOverviewDomain> getEngagementOverview(ContextId contextId, boolean showsMean);
}
