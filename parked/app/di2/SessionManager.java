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
    public void setUserAccount(String userId, String accountId) {
        this.analytics.trackUser(userId, accountId);
    }

    @Override
    public void setListener(TrackingEvent trackingEvent) {
        this.analytics.scope(trackingEvent);
    }

    @Override
    public void setSessionToken(String token) {
        // The session token is forwarded as the trackScreen argument.
        this.analytics.trackScreen(token);
    }

    /**
     * clearSession only disables tracking. The reset happens in releaseResources.
     */
    @Override
    public void clearSession() {
        this.analytics.disableAnalytics();
    }

    @Override
    public void releaseResources() {
        this.analytics.reset();
    }
}
