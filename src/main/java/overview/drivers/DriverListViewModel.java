/*
 * Wraps a list of subdrivers as a single diffable item whose observable items hold one
 * DriverListEntryViewModel per subdriver, in input order. All entries share the same resolver,
 * presenter, NPS group and analytics. Every instance has the class's simple name as its id, and
 * two lists are the same item when their subdriver lists are equal.
 */
package overview.drivers;

import androidx.databinding.ObservableArrayList;

import app.analytics.Analytics;
import app.dialog.DiffableItem;
import app.dialog.StringResolver;
import app.engagement.EngagementSubdriver;
import app.engagement.NpsValues;
import app.presenter.DisplayPresenter;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DriverListViewModel implements DiffableItem {
    public final List<EngagementSubdriver> data;
    public final StringResolver resolver;
    public final DisplayPresenter displayPresenter;
    public final NpsValues group;
    public final Analytics analytics;

    public final ObservableArrayList<DriverListEntryViewModel> items;

    public final String itemId;

    public DriverListViewModel(
            List<EngagementSubdriver> data,
            StringResolver stringResResolver,
            DisplayPresenter displayPresenter,
            NpsValues group,
            Analytics analytics
    ) {
        this.data = data;
        this.resolver = stringResResolver;
        this.displayPresenter = displayPresenter;
        this.group = group;
        this.analytics = analytics;

        this.items = new ObservableArrayList<>();

        // The capacity hint is the collection size when data is a Collection and 10 otherwise.
        // Entries go into this plain list first and reach the observable list in one addAll, so
        // observers get a single insertion notice rather than one per subdriver.
        List<DriverListEntryViewModel> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
        for (EngagementSubdriver subdriver : data) {
            DriverListEntryViewModel item = new DriverListEntryViewModel(
                    subdriver,
                    this.group,
                    this.resolver,
                    this.displayPresenter,
                    this.analytics
            );

            list.add(item);
        }

        this.items.addAll(list);
        itemId = DriverListViewModel.class.getSimpleName();
    }

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public boolean isSameItem(Object other) {
        DriverListViewModel that = (other instanceof DriverListViewModel) ? (DriverListViewModel) other : null;
        return (that != null) ? Objects.equals(this.data, that.data) : false;
    }
}
