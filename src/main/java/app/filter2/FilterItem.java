/*
 * Base row for a selectable filter option. It keeps an id used as its type, a layout, the
 * selection it started with, a live selection flag with a matching highlight color, and a handler
 * run when the row becomes selected. select only moves a row from unselected to selected. The diff
 * check compares both live and initial selection, so rows whose state changed are rebound.
 */
package app.filter2;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import com.jalvevel.manager.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class FilterItem extends FilterItem2 {
    public final ObservableBoolean selected;
    public final ObservableInt highlightColor;
    public final int id;
    public final boolean initiallySelected;
    public final int layoutId;
    public final Function0<Unit> onSelected;
    public final boolean readOnly;

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public int getType() {
        return this.id;
    }

    public FilterItem(int id, int layoutId, boolean initiallySelected, Function0<Unit> onSelectedHandler, boolean readOnly) {
        super(null);
        Intrinsics.checkNotNullParameter(onSelectedHandler, "onSelectedHandler");
        this.id = id;
        this.layoutId = layoutId;
        this.initiallySelected = initiallySelected;
        this.onSelected = onSelectedHandler;
        this.readOnly = readOnly;
        this.selected = new ObservableBoolean(initiallySelected);
        // Green when initially selected, black otherwise; select keeps this in step with the flag.
        this.highlightColor = new ObservableInt(initiallySelected ? R.color.green_jalvevel_28412E : R.color.black);
    }

    public FilterItem(int id, int layoutId, boolean initiallySelected, Function0 onSelectedHandler, boolean readOnly, int defaultsMask) {
        // Bit 2 of defaultsMask picks the filter_item layout, bit 4 forces initiallySelected
        // false, and bit 0x10 forces readOnly false. With mask 16, only readOnly is reset.
        this(id, (defaultsMask & 2) != 0 ? R.layout.filter_item : layoutId, (defaultsMask & 4) != 0 ? false : initiallySelected, onSelectedHandler, (defaultsMask & 0x10) != 0 ? false : readOnly);
    }

    @Override
    public boolean isSameItem(FilterItem2 other) {
        FilterItem filterItem;
        if (other instanceof FilterItem) {
            filterItem = (FilterItem) other;
        } else {
            filterItem = null;
        }
        boolean z = false;
        if (filterItem == null) {
            return false;
        }
        // read-only items never count as unchanged
        if (this.readOnly) {
            return false;
        }
        if (this.selected.get() == filterItem.selected.get() && this.initiallySelected == filterItem.initiallySelected && this.id == other.getType() && this.layoutId == other.getLayoutId()) {
            z = true;
        }
        return z;
    }

    public final void select() {
        ObservableBoolean selected = this.selected;
        // A second select on a selected row does nothing, so onSelected runs once per change from
        // unselected to selected.
        if (selected.get()) {
            return;
        }
        selected.set(true);
        this.highlightColor.set(R.color.green_jalvevel_28412E);
        this.onSelected.invoke();
    }
}
