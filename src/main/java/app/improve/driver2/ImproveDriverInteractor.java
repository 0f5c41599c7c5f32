/*
 * Declares one asynchronous call that produces the driver list as a DriversResponse.
 */
package app.improve.driver2;

import task.Deferred;

public interface ImproveDriverInteractor {
    Deferred<DriversResponse> get();
}
