/*
 * Inserts or removes the owner group's child list directly after the owner in a shared diffable
 * list whenever the owner's expanded flag changes. It then publishes the new snapshot through
 * update, so the list can diff it against the old one, and records a subdriver selection only on
 * expansion.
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

public final class ChildExpandListener extends Lambda implements Function1 {
    public final DiffObservableList<DiffableItem> items;
    public final ExpandableDriversGroupViewModel owner;

    public ChildExpandListener(DiffObservableList<DiffableItem> items, ExpandableDriversGroupViewModel owner) {
        super(1);
        this.items = items;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object p1) {
        ObservableBoolean isExpanded = (ObservableBoolean)p1;

        ArrayList newItems = new ArrayList(items);
        // The child slot is always the position right after the owner, and an owner that is absent
        // gives indexOf -1, so the slot becomes 0. Collapse removes whatever occupies that slot,
        // so it expects an earlier expand to have put the children there.
        int index = newItems.indexOf(owner) + 1;

        if (isExpanded.get()) {
            newItems.add(index, owner.children);
            owner.analytics.track(CommentSelection.ShowSubdrivers.INSTANCE);
        } else {
            newItems.remove(index);
        }

        items.update(newItems);

        return Unit.INSTANCE;
    }
}
