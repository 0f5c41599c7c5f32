package app.engagement;

import app.common.ContextId;
import data.Repository;
import task.Deferred;

public interface EngagementOverviewRepository extends Repository {
  /**
   * Takes the two values that EngagementDriversRequest holds, as separate arguments.
   */
  Deferred<EngagementOverviewDomain> getEngagementOverview(ContextId contextId, boolean showsMean);

  /** Forgets the loaded overviews, so the next read fetches again. */
  void invalidateOverview();
}
