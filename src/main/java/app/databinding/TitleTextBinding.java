/*
 * Binds a SubtitleItem to one TextView by copying its text field on each rebind. The item is a
 * plain object, not an observable, so the text refreshes only when setVariable stores a new item
 * or invalidateAll forces a full pass. Changing the item's text in place does not reach the view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.items.SubtitleItem;
import com.jalvevel.manager.R;

/**
 * Shows a SubtitleItem's text in a single TextView. Bits: 0x1 view model, 0x2 full rebind.
 */
public class TitleTextBinding extends ViewBindingBase {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public SubtitleItem mViewModel;

    @NonNull

    public final TextView titleView;

    public long mDirtyFlags = -1L;

    /**
     * Only one entry is mapped, because the root TextView itself is bindings[0].
     */
    public TitleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, so nothing is registered and onFieldChange has no cases.
        super(bindingComponent, root, 0, 1);

        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);


        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 start value, so only the full-rebind bit is pending.
            this.mDirtyFlags = 0x2L;
        }


        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 13 is rejected with false; a null item is accepted and is shown as
        // null text.
        if (13 == variableId) {
            this.mViewModel = (SubtitleItem) variable;

            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }

            notifyPropertyChanged(13);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // With no observables registered, no field change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final SubtitleItem data = (SubtitleItem) this.mViewModel;
        final String textValue;

        // Both bits share one mask, so a new item and a full rebind do the same work: read the
        // text and set it.
        if ((0x3L & dirtyFlags) != 0) {

            //region [VALUES]
            if (data != null)
                textValue = data.text;
            else
                textValue = null;
            //endregion [VALUES]
        } else {
            textValue = null;
        }

        if ((0x3L & dirtyFlags) != 0) {

            // setText leaves the view as it is when the text already matches.
            TextViewBindingAdapter.setText(this.titleView, textValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
}
