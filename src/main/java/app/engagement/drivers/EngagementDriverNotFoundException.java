package app.engagement.drivers;

import app.driver.EngagementDriverGetRequest;
import task.TranslatedException;

/**
 * The asked driver came back without its category, so it can't be shown.
 */
public final class EngagementDriverNotFoundException extends TranslatedException {
    public final EngagementDriverGetRequest request;

    public EngagementDriverNotFoundException(EngagementDriverGetRequest request) {
        this.request = request;
    }
}
