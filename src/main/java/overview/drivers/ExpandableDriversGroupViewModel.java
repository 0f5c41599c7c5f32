/*
 * Expandable header for a group of subdrivers that owns their list as a DriverListViewModel child,
 * built once in the constructor. ChildExpandListener, given this header as owner, inserts and
 * removes that child right after it. Each instance gets a random UUID id, so rebuilt headers get
 * new ids and diffing leans on the title and expanded state compared in ExpandableItemViewModel.
 */
package overview.drivers;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.analytics.Analytics;
import app.dialog.StringResolver;
import app.engagement.EngagementSubdriver;
import app.engagement.NpsValues;
import app.presenter.DisplayPresenter;

import java.util.List;
import java.util.UUID;

public final class ExpandableDriversGroupViewModel extends ExpandableItemViewModel {
    public final ObservableInt titleRes;
    public final ObservableBoolean isExpanded;
    public final Analytics analytics;

    public final String itemId;
    public final DriverListViewModel children;

    /**
     * @param defaults bit 0 replaces titleRes with a new empty title,
     *                 bit 1 replaces isExpanded with a new collapsed state
     */
    public ExpandableDriversGroupViewModel(
            ObservableInt titleRes,
            ObservableBoolean isExpanded,
            List<EngagementSubdriver> subdrivers,
            NpsValues group,
            StringResolver stringResResolver,
            DisplayPresenter displayPresenter,
            Analytics analytics,
            int defaults
    ) {
        // For example, defaults 3 replaces both arguments, so they may be null, and defaults 0
        // keeps both as given. Unlike ExpandableDriversItemViewModel, no label callback is
        // registered here, so titleRes keeps its starting value.
        ObservableInt title = (defaults & 1) != 0 ? new ObservableInt() : titleRes;
        ObservableBoolean expanded = (defaults & 2) != 0 ? new ObservableBoolean() : isExpanded;

        this.titleRes = title;
        this.isExpanded = expanded;
        this.analytics = analytics;

        String uuid = UUID.randomUUID().toString();
        itemId = uuid;

        children = new DriverListViewModel(
                subdrivers,
                stringResResolver,
                displayPresenter,
                group,
                analytics
        );
    }

    @Override
    public ObservableInt getTitleRes() {
        return titleRes;
    }

    @Override
    public ObservableBoolean getExpanded() {
        return isExpanded;
    }

    @Override
    public String getItemId() {
        return itemId;
    }
}
