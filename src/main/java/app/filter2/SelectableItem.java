/*
 * Base for rows in the category list: an observable selected flag, a highlight color kept in step
 * with it, and a handler run on selection.
 */
package app.filter2;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import com.jalvevel.manager.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class SelectableItem {
    public final ObservableInt highlightColor;
    public final Function0<Unit> onSelected;
    public final ObservableBoolean selected;

    public abstract int getLayoutId();

    public SelectableItem(boolean selected, Function0<Unit> onSelected) {
        this.onSelected = onSelected;
        this.selected = new ObservableBoolean(selected);
        this.highlightColor = new ObservableInt(selected ? R.color.green_control_highlighted_E8F3DA : R.color.white);
    }

    public final void select() {
        // The handler runs before the flag is set, so a handler that clears every row, as
        // CategorySelectAction does, still leaves this row selected.
        this.onSelected.invoke();
        setSelected(true);
    }

    public final void setSelected(boolean selected) {
        this.selected.set(selected);
        this.highlightColor.set(selected ? R.color.green_control_highlighted_E8F3DA : R.color.white);
    }
}
