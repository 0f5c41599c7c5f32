/*
 * Binds an ImproveDriverPresenter to a screen made of a RecyclerView, a ViewSwitcher that hosts an
 * included error view, and an included loading layout. Setters and observable callbacks set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * pushes only the affected values into the views. The presenter's items list is observed, so a
 * list change re-runs the adapter step, while errorState and viewState are copied only for a new
 * presenter or a full rebind. The two included bindings share this binding's lifecycle owner,
 * invalidation and pending state, and they run at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import app.dialog.DialogState;
import app.dialog.StateHolder;
import app.improve.driver.ImproveItemBinder;
import driver.improve.ImproveDriverPresenter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewSwitcher;

public class DriverResourcesBinding extends RecyclerListBinding3 {
    /**
     * Bit 0x1 marks the items list as changed, 0x4 a new presenter and 0x8 a full rebind;
     * invalidateAll in the constructor replaces the starting value of -1.
     */
    public long mDirtyFlags = -1L;

    public final BaseViewBinding loadingBinding;

    public final ViewSwitcher viewSwitcher;

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven view slots are mapped: slot 1 hosts the error_view include as slot 5, and slot 3
        // hosts the loading include as slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[] {"error_view"}, new int[] {5}, new int[] {R.layout.error_view});
        sIncludes.setIncludes(3,
                new String[] {"loading_improve_driver_resources_view"}, new int[] {4}, new int[] {R.layout.loading_improve_driver_resources_view});
        sViewsWithIds = new SparseIntArray();
        // The empty view is found by its id rather than by a binding tag and lands in slot 6.
        sViewsWithIds.put(R.id.empty_view_improve_driver, 6);
    }

    public DriverResourcesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);

        this.includeBar.setLifecycleOwner(lifecycleOwner);
    }

    private DriverResourcesBinding(DataBindingComponent bindingComponent, View root,

    Object[] bindings) {
        super(bindingComponent, root, 2, (RecyclerView) bindings[2], (LinearLayout) bindings[6],
                (ErrorViewBinding) bindings[5], (FrameLayout) bindings[3]);
        // mapBindings found these views by their tags, so the tags are cleared once the views are
        // held in fields.
        this.recyclerView.setTag(null);
        ViewDataBinding binding = this.includeBar;
        if (binding != null) {
            // Registering the included binding as contained routes its rebind requests through
            // this binding.
            setContainedBinding(binding);
        }

        this.container.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.viewSwitcher = (ViewSwitcher) bindings[1];
        this.viewSwitcher.setTag(null);
        this.loadingBinding = (BaseViewBinding) bindings[4];
        if (this.loadingBinding != null) {
            setContainedBinding(this.loadingBinding);
        }

        // Storing this binding on the root view under R.id.dataBinding lets it be looked up again
        // from that view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind; until that pass runs, the views show only their layout
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending bits, because bit 0x8 alone matches
            // every mask tested in executeBindings.
            mDirtyFlags = 8L;
        }
        this.loadingBinding.invalidateAll();
        this.includeBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending for this one.
        if (this.loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (this.includeBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            // Only a change reported with fieldId 0 sets the bit and schedules a pass; any other
            // id returns false and nothing is rebound.
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        case 1:
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id returns false and changes nothing, and a
        // value of another type fails the cast.
        if (13 == variableId) {
            setViewModel((ImproveDriverPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ImproveDriverPresenter ViewModel) {
        // The presenter may be null, in which case executeBindings binds a null list and null
        // states.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ImproveDriverPresenter viewModel = this.viewModel;
        // 0xd covers the list bit, the presenter bit and the full-rebind bit, so the list is
        // rebound on any of them.
        long itemsDirty = dirtyFlags & 0xdL;
        StateHolder viewModelViewState = null;
        DiffObservableList viewModelItems = null;
        DialogState viewModelErrorState = null;

        if (itemsDirty != 0L) {
            if (viewModel != null) {
                viewModelItems = viewModel.items;
            }
            // Moves the list observer to the current list; with a null presenter the list is null
            // and the old registration is dropped.
            updateRegistration(0, viewModelItems);

            // errorState and viewState are plain fields. They are read again only for a new presenter
            // or a full rebind, not when the items change.
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                viewModelErrorState = viewModel.errorState;
                viewModelViewState = viewModel.viewState;
            }
        }
        if (itemsDirty != 0L) {
            // Example: with dirtyFlags 0x1, itemsDirty is 0x1 and the adapter gets the changed
            // list, while 0x1 & 0xc is 0, so the error bar and the switcher keep their previous
            // states.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView,
                    ItemBinding.of(ImproveItemBinder.INSTANCE), viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // With a null presenter both views receive null.
            this.includeBar.setViewModel(viewModelErrorState);
            this.viewSwitcher.setViewSwitcherViewModel(viewModelViewState);
        }
        // The included bindings run last, after includeBar has received the errorState.
        executeBindingsOn(this.loadingBinding);
        executeBindingsOn(this.includeBar);
    }
}
