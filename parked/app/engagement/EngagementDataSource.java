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
  Deferred<List<ApiClient>> getEngagementDrivers(EngagementDriversRequest request);

  ObserverRegistry<Unit> getDriverChanged();
}
