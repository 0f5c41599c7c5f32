/*
 * Binds a DefaultDriverItem to a selectable row with a title and a checkbox, and turns a click on
 * the row into the item's select call. The item's selected and highlightColor observables are
 * registered as local fields 0 and 1. Their changes, like a new item from setVariable, only set
 * bits in dirtyFlags and request a rebind. executeBindings then takes and clears the bits under
 * the lock, and rereads and reapplies only the parts those bits cover.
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

import app.filter2.DefaultDriverItem;
import app.filter2.SelectableItem;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import ui.callbacks.IndexedClickListener;

public class CheckBoxRowBinding extends ViewModelBinding4 implements IndexedClickListener.ClickHandler {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView title;
    public final View.OnClickListener clickListener;
    @NonNull
    public final CheckBox checkBox;
    // bits: 1 selected, 2 highlight color, 4 viewModel, 8 initial bind
    public long dirtyFlags = -1;

    public CheckBoxRowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three bound views: slot 0 is the container, 1 the title and 2 the checkbox.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CheckBoxRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, one for selected and one for highlightColor.
        super(bindingComponent, root, 2, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.checkBox = (CheckBox) bindings[2];
        this.checkBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only one created, and onItemClick does not look at the id.
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone runs every block, since each mask in executeBindings (0xf, 0xd, 0xe and
            // 0x8) includes it.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries the selected flag and slot 1 the highlight color; each handler marks its
        // bit only for property id 0.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelHighlightColor((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHighlightColor(ObservableInt ViewModelHighlightColor, int fieldId) {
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
            // Bit 4 makes the next pass re-register both observables for the new item and reapply
            // everything they drive.
            this.viewModel = (DefaultDriverItem) variable;
            synchronized (this) {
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
        // A click with no bound item does nothing.
        SelectableItem selectableItem = (DefaultDriverItem) this.viewModel;
        boolean viewModelJavaLangObjectNull = selectableItem != null ? true : false;
        if (viewModelJavaLangObjectNull) {
            selectableItem.select();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt viewModelHighlightColor = null;
        boolean viewModelSelectedBooleanFalse1 = false;
        int viewModelHighlightColorR = 0;
        ObservableBoolean viewModelSelected = null;
        SelectableItem selectableItem = (DefaultDriverItem) this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is bits 1, 4 and 8, so the selected flag is reread when it changed, when the
            // item changed or on the first bind.
            if (((dirtyFlags & 0xdL) != 0)) {

                if (selectableItem != null) {
                    // read viewModel.selected
                    viewModelSelected = selectableItem.selected;
                }
                // Registering even a null field drops the old item's observation, so that item
                // stops marking this row dirty.
                updateRegistration(0, viewModelSelected);

                if (viewModelSelected != null) {
                    // read viewModel.selected.r
                    viewModelSelectedBooleanFalse1 = viewModelSelected.get();
                }
            }
            // 0xe is bits 2, 4 and 8. Example: a highlight change alone gives flags 2, so this
            // block runs and the 0xd block is skipped. The checkbox and title weight are left
            // untouched.
            if (((dirtyFlags & 0xeL) != 0)) {

                if (selectableItem != null) {
                    // read viewModel.highlightColor
                    viewModelHighlightColor = selectableItem.highlightColor;
                }
                updateRegistration(1, viewModelHighlightColor);

                if (viewModelHighlightColor != null) {
                    // read viewModel.highlightColor.r
                    viewModelHighlightColorR = viewModelHighlightColor.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on the first pass and after invalidateAll.
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no item or no color field the value stays 0, and 0 is what gets passed on.
            ViewBindingAdaptersKt.setBackgroundFromRes(this.container, viewModelHighlightColorR);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // One selected value drives both the bold title and the checkbox, so the two always
            // match after a pass.
            ViewBindingAdaptersKt.setBold(this.title, viewModelSelectedBooleanFalse1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelSelectedBooleanFalse1);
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
