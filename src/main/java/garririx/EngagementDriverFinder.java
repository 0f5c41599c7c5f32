/*
 * Turns a driver id into the request used to load its engagement driver, and may throw while doing
 * so.
 */
package garririx;

import app.driver.EngagementDriverGetRequest;
import task.TranslatedException;

public interface EngagementDriverFinder {
    EngagementDriverGetRequest findEngagementDriver(String str) throws TranslatedException;
}
