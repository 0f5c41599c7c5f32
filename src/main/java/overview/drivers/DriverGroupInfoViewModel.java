/*
 * Group header that builds its title exactly as DriverGroupViewModel does and also keeps a dialog
 * presenter and tracking analytics. Its own itemId, the class's simple name, replaces the
 * title-based id the base class stores, so all info headers share one id while isSameItem still
 * compares group data.
 */
package overview.drivers;

import app.dialog.StringResolver;
import app.engagement.EngagementDriverGroupInfo;
import app.overview.binding.TrackingAnalytics;
import app.root.RootEventListener;

public final class DriverGroupInfoViewModel extends DriverGroupViewModel {
    public final StringResolver resolver;
    public final RootEventListener dialogPresenter;
    public final TrackingAnalytics analytics;
    public final String itemId = DriverGroupInfoViewModel.class.getSimpleName();

    public DriverGroupInfoViewModel(
            EngagementDriverGroupInfo data,
            StringResolver stringResResolver,
            RootEventListener dialogPresenter,
            TrackingAnalytics analytics
    ) {
        super(data, stringResResolver);

        this.resolver = stringResResolver;
        this.dialogPresenter = dialogPresenter;
        this.analytics = analytics;
    }

    @Override
    public String getItemId() {
        return itemId;
    }
}
