/*
 * Binds a FilterItem to a checkable row. The item's id is shown as a string resource in the title,
 * its selected flag drives the bold title and the checkbox, and its highlightColor sets the
 * title's text color. highlightColor and selected are observed as local fields 0 and 1; their
 * changes, and a new item from setVariable, mark bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and reapplies only the groups they
 * cover, while a row click calls the item's select.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.filter2.FilterItem;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import ui.callbacks.IndexedClickListener;

public class CheckableRowBinding extends BaseDataBinding implements IndexedClickListener.ClickHandler {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public FilterItem data;

    @NonNull
    public final LinearLayout container;
    public final View.OnClickListener clickListener;
    @NonNull
    public final TextView title;
    @NonNull
    public final CheckBox checkBox;
    // bits: 1 highlight color, 2 selected, 4 data, 8 initial bind
    public long dirtyFlags = -1;

    public CheckableRowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the outer LinearLayout whose tag is cleared, 1 the clickable container,
        // 2 the title and 3 the checkbox.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private CheckableRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first 2 is the number of observable slots, one for highlightColor and one for
        // selected.
        super(bindingComponent, root, 2, 2);
        ((LinearLayout) bindings[0]).setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.checkBox = (CheckBox) bindings[3];
        this.checkBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The single source id; onItemClick ignores it and always acts on the bound item.
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask used in executeBindings, so this alone redraws the whole
            // row.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is highlightColor and slot 1 selected, matching the updateRegistration calls in
        // executeBindings; only property id 0 marks a bit.
        switch (localFieldId) {
            case 0:
                return onChangeHighlighted((ObservableInt) object, fieldId);
            case 1:
                return onChangeSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHighlighted(ObservableInt Highlighted, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            this.data = (FilterItem) variable;
            synchronized (this) {
                // Bit 4 rereads the id and re-registers both observables for the new item.
                dirtyFlags |= 4;
            }
            notifyPropertyChanged(13);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        FilterItem filterItem = (FilterItem) this.data;
        // A click with no bound item does nothing.
        boolean dataJavaLangObjectNull = filterItem != null ? true : false;
        if (dataJavaLangObjectNull) {
            filterItem.select();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean dataSelected = false;
        int dataHighlightColorR = 0;
        ObservableInt dataHighlightColor = null;
        ObservableBoolean dataSelectedField = null;
        int dataTitle = 0;
        FilterItem filterItem = (FilterItem) this.data;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd (bits 1, 4 and 8) rereads the highlight color.
            if (((dirtyFlags & 0xdL) != 0)) {

                if (filterItem != null) {
                    // read data.highlightColor
                    dataHighlightColor = filterItem.highlightColor;
                }
                updateRegistration(0, dataHighlightColor);

                if (dataHighlightColor != null) {
                    // read data.highlightColor.r
                    dataHighlightColorR = dataHighlightColor.get();
                }
            }
            // 0xc (bits 4 and 8) only: id is a plain field, not an observable, so it is reread
            // only for a new item or the first bind.
            if (((dirtyFlags & 0xcL) != 0)) {

                if (filterItem != null) {
                    // read data.id, the title string
                    dataTitle = filterItem.id;
                }
            }
            // 0xe (bits 2, 4 and 8) rereads selected. Example: a selection change gives flags 2,
            // so only this block and the bold and checked updates run.
            if (((dirtyFlags & 0xeL) != 0)) {

                if (filterItem != null) {
                    // read data.selected
                    dataSelectedField = filterItem.selected;
                }
                updateRegistration(1, dataSelectedField);

                if (dataSelectedField != null) {
                    // read data.selected.r
                    dataSelected = dataSelectedField.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // TextView.setText with an int looks the value up as a string resource, so the id is
            // treated as a string resource id.
            this.title.setText(dataTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdaptersKt.setBold(this.title, dataSelected);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, dataSelected);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The highlight int is handed to setTextColorRes; with no item it stays 0.
            ViewBindingAdaptersKt.setTextColorRes(this.title, dataHighlightColorR);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
