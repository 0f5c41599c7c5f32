/*
 * Section header row in the filter list, carrying an id, a layout, an observable selected flag and
 * an onToggle callback that receives the section. Its diff check treats two headers as unchanged
 * when selection, id and layout match; expandable and onToggle play no part.
 */
package app.filter2;

import androidx.databinding.ObservableBoolean;
import com.jalvevel.manager.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExpandableFilterSection extends FilterItem2 {
    public final boolean expandable;
    public final int id;
    public final int layoutId;
    public final Function1<ExpandableFilterSection, Unit> onToggle;
    public final ObservableBoolean selected;

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public int getType() {
        return this.id;
    }

    public ExpandableFilterSection(int id, int layoutId, ObservableBoolean selected, boolean expandable, Function1 onToggle, int defaultsMask) {
        super(null);
        // Bit 4 of defaultsMask replaces the given flag with a new false ObservableBoolean, and
        // bit 2 swaps in filter_section_expandable as the layout.
        ObservableBoolean resolvedSelected = (defaultsMask & 4) != 0 ? new ObservableBoolean() : selected;
        int resolvedLayoutId = (defaultsMask & 2) != 0 ? R.layout.filter_section_expandable : layoutId;
        this.id = id;
        this.layoutId = resolvedLayoutId;
        this.selected = resolvedSelected;
        this.expandable = expandable;
        this.onToggle = onToggle;
    }

    @Override
    public boolean isSameItem(FilterItem2 other) {
        ExpandableFilterSection expandableFilterSection;
        if (other instanceof ExpandableFilterSection) {
            expandableFilterSection = (ExpandableFilterSection) other;
        } else {
            expandableFilterSection = null;
        }
        boolean z = false;
        if (expandableFilterSection == null) {
            return false;
        }
        // id is compared against getType, which this class answers with its id.
        if (this.selected.get() == expandableFilterSection.selected.get() && this.id == other.getType() && this.layoutId == other.getLayoutId()) {
            z = true;
        }
        return z;
    }
}
