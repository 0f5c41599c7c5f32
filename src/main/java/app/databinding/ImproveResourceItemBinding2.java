/*
 * Binds a DriverCategoryItem to a selectable row. The label and category name change only when the
 * item itself changes, while the selected flag and highlight colour are observables that the row
 * watches for in-place changes. Registration slots 0 and 1 tie those two observables to dirty bits
 * 0x1 and 0x2, so onFieldChange can mark just the affected part. executeBindings uses combined
 * masks to reread and reapply only what a given set of bits touches, and tapping the row calls
 * select() on the item.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import ui.callbacks.IndexedClickListener;

import com.jalvevel.manager.R;

import app.filter2.DriverCategoryItem;
import app.filter2.SelectableItem;

public class ImproveResourceItemBinding2 extends BaseBinding2 implements IndexedClickListener.ClickHandler {

    @NonNull
    public final LinearLayout item;
    @NonNull
    public final ImageView ivCategory;
    @NonNull
    public final TextView tvCategory;
    @NonNull
    public final CheckBox checkbox;
    /**
     * A single listener is created in the constructor and reused; it routes taps to onItemClick.
     */
    public final View.OnClickListener clickListener;

    // 0x1: data.selected, 0x2: data.highlightColor, 0x4: data, 0x8: full rebind
    public long dirtyFlags = -1;
    public ImproveResourceItemBinding2(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // Five view slots: 0 is the root, followed by the row, the icon, the label and the
        // checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ImproveResourceItemBinding2(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 2, 0
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.item = (android.widget.LinearLayout) bindings[1];
        this.item.setTag(null);
        this.ivCategory = (android.widget.ImageView) bindings[2];
        this.ivCategory.setTag(null);
        this.tvCategory = (android.widget.TextView) bindings[3];
        this.tvCategory.setTag(null);
        this.checkbox = (android.widget.CheckBox) bindings[4];
        this.checkbox.setTag(null);

        root.setTag(R.id.dataBinding, this);
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only the full-rebind bit 0x8 is set; every mask in executeBindings includes it,
                // so this refreshes every view and attaches the click listener.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 13 is the id of the bound item variable
            if (13 == variableId) {
                this.data = (DriverCategoryItem) variable;
                synchronized(this) {
                    // Bit 0x4 alone reaches the label, category name, selected and highlight
                    // branches, but not the listener branch, which needs 0x8.
                    dirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(13);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 means any property of the observable changed
        switch (localFieldId) {
            // The local field id is the slot number given to updateRegistration, so 0 is the
            // selected observable and 1 is the highlight colour; returning true asks the library
            // to schedule a rebind.
            case 0 :
                // data.selected
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // data.highlightColor
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and reset under the lock. For example, toggling selected alone
        // yields 0x1, which passes the 0xd test but fails 0xc and 0xe, so only the bold style and
        // the checkbox are updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataLabel = null;
        boolean dataSelectedGet = false;
        int dataHighlightColorGet = 0;
        ObservableBoolean dataSelected = null;
        DriverCategoryItem data = (DriverCategoryItem) this.data;
        java.lang.String dataCategoryName = null;
        ObservableInt dataHighlightColor = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xc means the item was replaced or a full rebind is due; only then are the plain
                // label and category name reread.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (data != null) {
                            // read data.label
                            dataLabel = data.label;
                            // read data.categoryName
                            dataCategoryName = data.categoryName;
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (data != null) {
                            // read data.selected
                            dataSelected = data.selected;
                        }
                        // Points slot 0 at the current item's selected observable, so changes to a
                        // newly set item's flag are watched; with a null item the slot gets null
                        // and the value stays false.
                        updateRegistration(0, dataSelected);


                        if (dataSelected != null) {
                            // read data.selected.get()
                            dataSelectedGet = dataSelected.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (data != null) {
                            // read data.highlightColor
                            dataHighlightColor = data.highlightColor;
                        }
                        // Slot 1 works the same way for the highlight colour, which stays 0 when
                        // the item or its observable is null.
                        updateRegistration(1, dataHighlightColor);


                        if (dataHighlightColor != null) {
                            // read data.highlightColor.get()
                            dataHighlightColorGet = dataHighlightColor.get();
                        }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind, since the listener never changes.
            this.item.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Reapplied whenever the colour, the item or everything has changed (0xe).
            com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt.setBackgroundFromRes(this.item, dataHighlightColorGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            images.TextBinder.setContentDescription(this.ivCategory, dataCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, dataLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The same selected value sets both the label's bold style and the checkbox's checked
            // state, so the two cannot disagree after a rebind.
            com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt.setBold(this.tvCategory, dataSelectedGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, dataSelectedGet);
        }
    }
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // The item is read at tap time and used through its SelectableItem type; a tap with no
        // item bound does nothing.
        SelectableItem data = (DriverCategoryItem) this.data;
        // data != null
        boolean dataJavaLangObjectNull = false;

        dataJavaLangObjectNull = (data) != (null);

        if (dataJavaLangObjectNull) {

            data.select();
        }
    }
}
