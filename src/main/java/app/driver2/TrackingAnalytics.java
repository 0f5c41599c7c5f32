/*
 * Analytics wrapper for the driver screen. Every call goes to the wrapped delegate, and comment
 * selection events are first labelled with whether the screen shows a driver or a sub-driver.
 */
package app.driver2;

import app.analytics.Analytics;
import tracking.TrackingEvent;

import app.analytics.selection.CommentSelection;

public final class TrackingAnalytics implements Analytics {
    public final Analytics delegate;
    public final String screenType;

    public TrackingAnalytics(Analytics analytics, String subDriverId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analytics, "analytics");
        // Decided once at construction; CreateDriverViewModel passes driverId here, so a null id
        // yields "driver" and any other id yields "subdriver".
        this.screenType = subDriverId == null ? "driver" : "subdriver";
        this.delegate = analytics;
    }

    @Override
    public void track(TrackingEvent event) {
        // The label is set on the event object itself before forwarding, so the delegate sees it.
        if (event instanceof CommentSelection) {
            ((CommentSelection) event).setLabel(this.screenType);
        }

        this.delegate.track(event);
    }

    @Override
    public void identify(String userId, String accountId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountId, "accountId");
        this.delegate.identify(userId, accountId);
    }

    @Override
    public void setScreen(String screen) {
        this.delegate.setScreen(screen);
    }

    @Override
    public void reset() {
        this.delegate.reset();
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }
}
