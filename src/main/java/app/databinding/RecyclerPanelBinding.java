/*
 * Binds a panel's RecyclerView to the observable items list of an ImproveResourceList. setVariable
 * and changes to the list set bits in mDirtyFlags and request a rebind. executeBindings registers
 * on the current list and hands it to the binding collection adapter, with
 * ItemBinding.of(ResourcesAllItemBinder.INSTANCE) as the item binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.improve.ResourcesAllItemBinder;
import app.improve.items.ImproveResourceList;

public class RecyclerPanelBinding extends ListBinding {
    // Views the base keeps under other names.
    public final Object listView;
    // The bound variable, which setVariable sets (the base holds it under another name).
    public ImproveResourceList mViewModel;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1: viewModel.items, 0x2: viewModel, 0x4: initial bind
    public long mDirtyFlags = -1L;

    static {
        // Views found by id fill slots 2 and 3; together with slots 0 and 1 they make the four
        // slots that mapBindings fills.
        sViewsWithIds.put(com.jalvevel.manager.R.id.title, 2);
        sViewsWithIds.put(com.jalvevel.manager.R.id.divider_top, 3);
    }

    public RecyclerPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private RecyclerPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, 0, for viewModel.items. The base takes the divider (slot 3),
        // the RecyclerView (slot 1) and the title (slot 2).
        super(bindingComponent, root, 1, (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        // listView holds the same RecyclerView as the base's content field. It is typed Object, so
        // each use casts it.
        this.listView = this.content;
        ((RecyclerView) this.listView).setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.jalvevel.manager.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList items, int fieldId) {
        // An ObservableArrayList reports its changes to data binding with field id 0, so adding,
        // removing or replacing an item sets 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 13 is the only variable accepted. Setting it marks 0x2, so the list is read again
        // from the new model.
        if (13 == variableId) {
            this.mViewModel = (ImproveResourceList) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImproveResourceList viewModel = (ImproveResourceList) mViewModel;
        androidx.databinding.ObservableArrayList viewModelItems = null;

        // 0x7 covers every bit, so any change reads items again and moves slot 0's registration to
        // the current list; a null model gives a null list.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
            updateRegistration(0, viewModelItems);
        }
        // The adapter is set again on every pass, including one caused only by a list change. The
        // four trailing nulls leave the optional adapter arguments to the library's defaults.
        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerView view = (RecyclerView) this.listView;
            ResourcesAllItemBinder binder = ResourcesAllItemBinder.INSTANCE;
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(view, me.tatarka.bindingcollectionadapter2.ItemBinding.of(binder), viewModelItems, null, null, null, null);
        }
    }
}
