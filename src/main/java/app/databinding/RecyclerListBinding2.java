/*
 * Binds a SettingsPresenter's DiffObservableList to a RecyclerView inside a LinearLayout root. The
 * list is watched on local field 0. A list change sets bit 1, setModel sets bit 2 and
 * invalidateAll sets bit 4. Whenever any of these is pending, executeBindings rebuilds the adapter
 * with SettingsItemBinder.INSTANCE.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvevel.manager.R;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import settings.SettingsItemBinder;
import settings.SettingsPresenter;

public class RecyclerListBinding2 extends ModelBinding {
    public long mDirtyFlags;

    public final RecyclerView recyclerView;

    public RecyclerListBinding2(DataBindingComponent c, View v) {
        // Two slots with no include or id tables: slot 0 is the root layout and slot 1 the
        // RecyclerView.
        this(c, v, ViewDataBinding.mapBindings(c, v, 2, null, null));
    }

    private RecyclerListBinding2(DataBindingComponent c, View v, Object[] bindings) {
        super(c, v, 1);
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        recyclerView = (RecyclerView) bindings[1];
        recyclerView.setTag(null);
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full rebind bit; mask 7 in executeBindings contains it.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i2) {
        switch (i) {
            default:
                break;
            case 0: {
                return onChangeItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList) o, i2);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object o) {
        if (13 == i) {
            // Only variable id 13 is accepted and is cast to SettingsPresenter.
            setModel((SettingsPresenter) o);
            return true;
        }
        return false;
    }

    private boolean onChangeItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList items, int i) {
        // Only field id 0 marks the list dirty.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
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
    public void setModel(SettingsPresenter model) {
        // Assigns the model field held by the base class before marking bit 2 and requesting the
        // rebind.
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList items = null;
        SettingsPresenter model = this.model;
        // Mask 7 covers all three bits, so any pending change, even a list update alone, re-reads
        // items and resets the adapter.
        long currentModel = dirtyFlags & 7;
        if (currentModel != 0) {
            // With a null model, items stays null, slot 0 is registered to null and the adapter
            // receives a null list.
            if (model != null) {
                items = model.items;
            }
            updateRegistration(0, items);
        }
        if (currentModel != 0) {
            RecyclerView view = recyclerView;
            SettingsItemBinder itemBinder = SettingsItemBinder.INSTANCE;
            BindingRecyclerViewAdapters.setAdapter(view, ItemBinding.of(itemBinder), items, null, null, null, null);
        }
    }
}
