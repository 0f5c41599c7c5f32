package interactor;

import app.engagement.EngagementDriver;

/**
 * A suggested driver; its stories say why it was suggested.
 */
public final class PriorityResult {
    public final EngagementDriver data;

    public PriorityResult(EngagementDriver data) {
        this.data = data;
    }
}
