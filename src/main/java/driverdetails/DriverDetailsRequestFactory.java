/*
 * Builds a DriverDetailsRequest or fails with TranslatedException, which reaches the caller's
 * worker.
 */
package driverdetails;

import task.TranslatedException;

public interface DriverDetailsRequestFactory {
    DriverDetailsRequest createRequest(String categoryId, String legacyDriver, String legacySubdriver) throws TranslatedException;
}
