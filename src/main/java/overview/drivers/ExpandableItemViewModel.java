/*
 * Base for expandable rows exposing an observable label resource and an expanded flag. Two rows
 * are the same list item when their current label and expanded values match, whatever their
 * concrete subclass.
 */
package overview.drivers;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.dialog.DiffableItem;

public abstract class ExpandableItemViewModel implements DiffableItem {
    public abstract ObservableInt getTitleRes();
    public abstract ObservableBoolean getExpanded();

    @Override
    public boolean isSameItem(Object other) {
        ExpandableItemViewModel that = (other instanceof ExpandableItemViewModel) ? (ExpandableItemViewModel) other : null;
        return (that != null) ? (this.getTitleRes().get() == that.getTitleRes().get() && this.getExpanded().get() == that.getExpanded().get()) : false;
    }
}
