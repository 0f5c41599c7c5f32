/*
 * Holds the engagement driver that DriverInteractor.load resolves to.
 */
package app.interactor;

import app.engagement.EngagementDriver;

public final class DriverResult {
    public final EngagementDriver driver;

    public DriverResult(EngagementDriver driver) {
        this.driver = driver;
    }
}
