/*
 * Analytics decorator that labels comment-selection events as coming from the overview before
 * forwarding them. Every other call passes straight through to the delegate.
 */
package app.overview.binding;

import app.analytics.Analytics;
import tracking.TrackingEvent;

import app.analytics.selection.CommentSelection;

public final class TrackingAnalytics implements Analytics {
    public final Analytics delegate;

    public TrackingAnalytics(Analytics delegate) {
        this.delegate = delegate;
    }

    @Override
    public void track(TrackingEvent event) {
        // Both checks run, so an event that is both types ends up labelled "overview_driver",
        // because that assignment comes last.
        if (event instanceof CommentSelection)
            ((CommentSelection) event).setLabel("overview");

        if (event instanceof CommentSelection.KeyedSelection)
            ((CommentSelection.KeyedSelection) event).setLabel("overview_driver");

        delegate.track(event);
    }

    @Override
    public void identify(String userId, String accountId) {
        delegate.identify(userId, accountId);
    }

    @Override
    public void screen(String name) {
        delegate.screen(name);
    }

    @Override
    public void flush() {
        delegate.flush();
    }

    @Override
    public void reset() {
        delegate.reset();
    }
}
