/*
 * Diffable list row that turns a list of ResourceType values into an observable list of
 * ImproveResourceItem, one per type, in input order. The items are built once in the constructor
 * with shared dependencies. The id is the fixed class name, and isSameItem matches any other
 * ImproveResourceList.
 */
package app.improve.items;

import app.analytics.Analytics;
import androidx.databinding.ObservableArrayList;
import app.dialog.DiffableItem;
import app.dialog.StringResolver;
import kotlin.collections.CollectionsKt;
import app.presenter.DisplayPresenter;
import improve3.ResourceType;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ImproveResourceList implements DiffableItem
{
    public final List<ResourceType> availableResourceTypes;
    public final StringResolver stringResResolver;
    public final DisplayPresenter displayPresenter;
    public final Analytics analytics;
    public final ObservableArrayList<ImproveResourceItem> items;
    public final String itemId;
    
    public ImproveResourceList(final List<? extends ResourceType> availableResourceTypes, final StringResolver stringResResolver, final DisplayPresenter displayPresenter, final Analytics analytics) {
        Intrinsics.checkNotNullParameter(availableResourceTypes, "availableResourceTypes");
        Intrinsics.checkNotNullParameter(stringResResolver, "stringResResolver");
        Intrinsics.checkNotNullParameter(displayPresenter, "displayPresenter");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        // Unchecked cast of the wildcard list; the reference is stored as given.
        this.availableResourceTypes = (List<ResourceType>) availableResourceTypes;
        this.stringResResolver = stringResResolver;
        this.displayPresenter = displayPresenter;
        this.analytics = analytics;
        this.items = new ObservableArrayList<>();
        // collectionSizeOrDefault returns the list's size because the argument is a Collection, so
        // the capacity fits exactly; 10 would apply only to an iterable that is not a collection.
        final ArrayList<ImproveResourceItem> list = new ArrayList<ImproveResourceItem>(CollectionsKt.collectionSizeOrDefault(availableResourceTypes, 10));
        final Iterator<? extends ResourceType> iterator = availableResourceTypes.iterator();
        while (iterator.hasNext()) {
            // Duplicates in the input give duplicate items and an empty input leaves items empty;
            // an unmapped ResourceType makes ImproveResourceItem throw and aborts the whole list.
            list.add(new ImproveResourceItem(iterator.next(), stringResResolver, displayPresenter, this.analytics));
        }
        // Adding the built list in one addAll call gives listeners a single range insertion
        // instead of one per item.
        items.addAll(list);
        this.itemId = ImproveResourceList.class.getSimpleName();
    }
    
    @Override
    public String getItemId() {
        return this.itemId;
    }
    
    @Override
    public boolean isSameItem(final Object o) {
        Intrinsics.checkNotNullParameter(o, "other");
        ImproveResourceList improveResourceList;
        if (o instanceof ImproveResourceList) {
            improveResourceList = (ImproveResourceList)o;
        }
        else {
            improveResourceList = null;
        }
        // Contents are not compared, so two lists with different resource types still count as the
        // same item.
        return improveResourceList != null;
    }
}
