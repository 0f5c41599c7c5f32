/*
 * Binds a RecyclerView to a DriverCategorySection. setVariable stores the section, and
 * executeBindings installs a collection adapter built from the section's items list and item
 * binder. A registration on that list brings list changes back through onFieldChange for another
 * pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvevel.manager.R;

import app.filter2.DriverCategorySection;
import app.filter2.SelectableItem;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class RecyclerListBinding extends RecyclerListBaseBinding {

    /**
     * Bits: 0x1 for a change in the item list (field 0), 0x2 for a new section, 0x4 for a full
     * invalidation. The 0x7 mask in executeBindings covers all three.
     */
    public long mDirtyFlags = -1L;
    public final RecyclerView recyclerView;

    public RecyclerListBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private RecyclerListBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // One observed field, id 0, which is the section's items list.
        super(dataBindingComponent, view, 1, 0);
        this.recyclerView = (RecyclerView) objects[0];
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        if (n != 0) {
            return false;
        }
        final ObservableArrayList items = (ObservableArrayList) o;
        // Only a whole-object notification (property id 0) sets 0x1; any other property returns
        // false and schedules nothing.
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Variable id 13 carries the section; any other id returns false.
        if (13 == n) {
            this.data = (DriverCategorySection) o;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(13);
            this.requestRebind();
            return b;
        }
        b = false;
        return b;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DriverCategorySection data = (DriverCategorySection) this.data;
        final long n = mDirtyFlags & 0x7L;
        ObservableArrayList items = null;
        OnItemBind<SelectableItem> itemBinding = null;
        if (n != 0L) {
            // With a null section, items and binder stay null; setAdapter then receives nulls and
            // registration 0 is dropped.
            if (data != null) {
                items = data.items;
                itemBinding = data.itemBinding;
            }
            // Pointing field 0 at the current list means a replaced section stops reporting the
            // old list's changes.
            this.updateRegistration(0, items);
        }
        if (n != 0L) {
            // Every dirty case, including a change to the list contents alone, calls setAdapter
            // again with the converted item binding.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(itemBinding), items, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
