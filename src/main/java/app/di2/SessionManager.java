package app.di2;

import android.content.Context;

import task.Launcher;

import app.analytics.Analytics;
import tracking.TrackingEvent;

/**
 * Maps each Analytics call onto one call of the wrapped analytics object. No state is kept here.
 */
public final class SessionManager implements Analytics {

    public final BrasarioAnalytics analytics;

    public SessionManager(Context context, Launcher worker) {
        this.analytics = new BrasarioAnalytics(context, worker);
    }

    @Override
    public void identify(String userId, String accountId) {
        this.analytics.trackUser(userId, accountId);
    }

    @Override
    public void track(TrackingEvent trackingEvent) {
        this.analytics.scope(trackingEvent);
    }

    @Override
    public void screen(String name) {
        // The screen's name is forwarded as the trackScreen argument.
        this.analytics.trackScreen(name);
    }

    /**
     * flush only sends what waits. Forgetting the user happens in reset.
     */
    @Override
    public void flush() {
        this.analytics.flush();
    }

    @Override
    public void reset() {
        this.analytics.reset();
    }
}
