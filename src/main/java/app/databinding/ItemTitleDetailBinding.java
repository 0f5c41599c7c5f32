/*
 * Binds an item with three text views to an ImproveResourceItem. The base's label shows the nested
 * data's title, titleView shows the item's own description, and descriptionView shows the nested
 * data's description. setVariable records the item and requests a rebind. executeBindings copies
 * the three strings whenever either dirty bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.jalvevel.manager.R;
import improve.course.PrinoTixResponse;
import improve.ImproveResourceItem;

public class ItemTitleDetailBinding extends SingleTextBinding {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public ImproveResourceItem mViewModel;

    /**
     * Dirty bit 1 means the item changed and bit 2 means a full rebind; the constructor's
     * invalidateAll sets 2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descriptionView;

    public ItemTitleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemTitleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the base's label. Slot 0 is the root layout, whose tag is cleared but
        // which is not kept in a field.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.label.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[2];
        titleView.setTag(null);
        this.descriptionView = (TextView) bindings[3];
        descriptionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 13 is accepted; any other id returns false. Example: flags 0 become 1 after an
        // item is set.
        if (13 == variableId) {
            mViewModel = (ImproveResourceItem) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ImproveResourceItem viewModel = mViewModel;
        String viewModelDataTitle = null;
        PrinoTixResponse viewModelData = null;
        String viewModelDataDescription = null;
        String viewModelDescription = null;

        // Mask 3 means either bit is set. A null item leaves all three strings null. An item with
        // null data still yields its own description for titleView, while the label and
        // descriptionView get null.
        if ((dirtyFlags & 3) != 0) {

            if (viewModel != null) {
                viewModelData = viewModel.data;
                viewModelDescription = viewModel.description;
            }

            if (viewModelData != null) {
                viewModelDataTitle = viewModelData.title;
                viewModelDataDescription = viewModelData.description;
            }
        }
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.label, viewModelDataTitle);
            TextViewBindingAdapter.setText(this.titleView, viewModelDescription);
            TextViewBindingAdapter.setText(this.descriptionView, viewModelDataDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
