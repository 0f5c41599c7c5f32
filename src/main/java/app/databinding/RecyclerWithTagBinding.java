/*
 * Binds a RecyclerView to a FilterSectionBuilder. The builder's DiffObservableList and item binder
 * feed the adapter. A listener on that list, registered as observed field 0, marks the binding
 * dirty so the adapter is set again on the next pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvevel.manager.R;

import app.filter2.FilterItem2;
import app.filter2.FilterSectionBuilder;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class RecyclerWithTagBinding extends RecyclerWithTagBaseBinding {

    /**
     * 0x1 means the list changed, 0x2 that the builder was replaced, 0x4 a full invalidation. The
     * initial -1 is overwritten by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final RecyclerView recyclerView;

    public RecyclerWithTagBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private RecyclerWithTagBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        // The observed field count is 1: the builder's list under id 0.
        super(dataBindingComponent, view, 1, 2);
        this.recyclerView = (RecyclerView) mapBindings[0];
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
        final me.tatarka.bindingcollectionadapter2.collections.DiffObservableList adapter = (me.tatarka.bindingcollectionadapter2.collections.DiffObservableList) o;
        // Only a notification with property id 0 sets 0x1 and returns true; anything else leaves
        // the flags alone.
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
        // Id 13 is the builder variable. Storing it sets 0x2 and notifies listeners of 13 before
        // the rebind is requested.
        if (13 == n) {
            this.data = (FilterSectionBuilder) o;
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
            // Taken and zeroed under the lock, so a notification that arrives during the pass
            // leaves its bit for the next one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final FilterSectionBuilder data = (FilterSectionBuilder) this.data;
        final long n = mDirtyFlags & 0x7L;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList adapter = null;
        OnItemBind<FilterItem2> itemBinder = null;
        // With a null builder the list and binder stay null, and updateRegistration removes any
        // listener left on a previous list.
        if (n != 0L) {
            if (data != null) {
                itemBinder = data.itemBinder;
                adapter = data.adapter;
            }
            this.updateRegistration(0, adapter);
        }
        if (n != 0L) {
            // The mask 0x7 matches every bit, so any dirty state sets the adapter again, with the
            // builder's binder converted to an item binding.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(itemBinder), adapter, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
