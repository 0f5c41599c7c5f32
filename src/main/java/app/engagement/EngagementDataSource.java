package app.engagement;

import app.observer.ObserverRegistry;
import data.Repository;
import kotlin.Unit;
import java.util.List;
import task.Deferred;

public interface EngagementDataSource extends Repository {
  /**
   * Drivers come back as one deferred list per request.
   */
  Deferred<List<EngagementDriverGroupDomain>> getEngagementDrivers(EngagementDriversRequest request);

  ObserverRegistry<Unit> getDriverChanged();

  /** Forgets the loaded driver groups, so the next read fetches them again. */
  void invalidateDrivers();

  /** Forgets everything loaded and tells the observers. */
  void resetState();
}
