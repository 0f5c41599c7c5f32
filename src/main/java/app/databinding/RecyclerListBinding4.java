/*
 * Shows a TabsBuilder's adapterItems in a single RecyclerView whose items are bound by
 * ImproveResourcesItemBinder. setVariable stores the builder and marks bit 2, the registered
 * DiffObservableList marks bit 1 when it changes, and invalidateAll sets bit 4. executeBindings
 * reacts to any of the three by re-reading the list, registering it in slot 0 and passing it to
 * setAdapter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvevel.manager.R;
import app.improve3.ImproveResourcesItemBinder;
import app.improve3.TabsBuilder;

public class RecyclerListBinding4 extends RecyclerBinding3 {
    public long mDirtyFlags;

    public RecyclerListBinding4(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private RecyclerListBinding4(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The root view is itself the RecyclerView in slot 0, and one observable slot is reserved
        // for the list.
        super(bindingComponent, view, 1, (RecyclerView) objArr[0]);
        this.mDirtyFlags = -1;
        this.recycler.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList items = (me.tatarka.bindingcollectionadapter2.collections.DiffObservableList) obj;
        // Only field id 0 sets a bit, because the item list is the only registered observable.
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int i, Object obj) {
        if (13 != i) {
            return false;
        }
        // The builder is not observed itself; only its adapterItems list is, once executeBindings
        // registers it.
        this.viewModel = (TabsBuilder) obj;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList items = null;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final TabsBuilder tabBuilder = viewModel;
        // Mask 7 covers all three bits, so every pass re-reads the list and rebinds the adapter. A
        // null builder passes a null list and clears the slot 0 registration.
        if ((dirty & 7) != 0) {
            if (tabBuilder != null) {
                items = tabBuilder.adapterItems;
            }
            updateRegistration(0, items);
        }
        if ((dirty & 7) != 0) {
            RecyclerView view = this.recycler;
            ImproveResourcesItemBinder binder = ImproveResourcesItemBinder.INSTANCE;
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(view, me.tatarka.bindingcollectionadapter2.ItemBinding.of(binder), items, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
