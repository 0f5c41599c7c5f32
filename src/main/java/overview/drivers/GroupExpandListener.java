/*
 * Callback on an expandable row's flag that splices a fixed list of child items into a shared
 * diffable list on expand and takes them out on collapse. It then publishes the new snapshot with
 * update, and expansion also records a see-all selection through the owner's analytics.
 */
package overview.drivers;

import androidx.databinding.ObservableBoolean;

import app.analytics.selection.CommentSelection;
import app.dialog.DiffableItem;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class GroupExpandListener extends Lambda implements Function1 {
    public final DiffObservableList<DiffableItem> groups;
    public final ExpandableDriversItemViewModel owner;
    public final List<DiffableItem> children;

    public GroupExpandListener(
            DiffObservableList<DiffableItem> groups,
            ExpandableDriversItemViewModel owner,
            List<? extends DiffableItem> children
    ) {
        super(1);
        this.groups = groups;
        this.owner = owner;
        this.children = (List<DiffableItem>) children;
    }

    @Override
    public Object invoke(Object p1) {
        ObservableBoolean isExpanded = (ObservableBoolean)p1;

        ArrayList newItems = new ArrayList(groups);
        // Children are inserted at the owner's own index, so they land before it and push it down.
        // Collapse removes every element equal to any child, wherever it sits. The owner must be
        // in the list, since an index of -1 makes addAll throw.
        int index = newItems.indexOf(owner);

        if (isExpanded.get()) {
            newItems.addAll(index, children);
            owner.analytics.track(CommentSelection.KeyedSelection.SeeAllDrivers.INSTANCE);
        } else {
            newItems.removeAll(children);
        }

        groups.update(newItems);

        return Unit.INSTANCE;
    }
}
