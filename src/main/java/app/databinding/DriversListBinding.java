/*
 * Keeps a bit mask of pending work: 0x1 when the item list reports a change, 0x2 and 0x4 when the
 * included error and loading bindings report field 0, 0x8 when the view model is set, and 0x10 for
 * a full invalidation. executeBindings takes and clears that mask under the lock. It then
 * re-applies only the view updates whose bits are set, and finally runs the two included bindings.
 * The constructor maps five slots, attaches the included bindings as children and invalidates
 * everything, so the first pass binds all views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import app.dialog.DialogState;
import app.dialog.StateHolder;
import app.overview.binding.OverviewItemLayoutBinder;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.SwipeRefreshLayoutWithRefreshCallback;
import com.jalvevel.manager.ui.shared.ViewSwitcher;
import drivers.GarriRixViewModel;

/**
 * Binds a GarriRixViewModel (variable id 13) to a ViewSwitcher that holds a swipe-refresh
 * list, with included loading and error layouts.
 */
public class DriversListBinding extends RecyclerBinding2 {
    // Views the base keeps under other names.
    public final RecyclerView mboundView2;
    // The bound variable, which setVariable sets (the base holds it under another name).
    public GarriRixViewModel mViewModel;

    /**
     * Slot 0, the ViewSwitcher root, includes loading_drivers_view at binding index 3 and
     * error_view at index 4. The size 5 matches the count handed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"loading_drivers_view", "error_view"}, new int[]{3, 4},
                new int[]{R.layout.loading_drivers_view, R.layout.error_view});
    }

    // views
    public final SwipeRefreshLayoutWithRefreshCallback mboundView1;
    public final ViewSwitcher mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the mask to 0x10.
     */
    public long mDirtyFlags = -1L;

    public DriversListBinding(DataBindingComponent bindingComponent,
                              View root) {
        this(bindingComponent, root,
                mapBindings(
                        bindingComponent, root, 5, sIncludes, null));
    }

    private DriversListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three ids that onFieldChange routes: 0 for the item
        // list, 1 for the error binding and 2 for the loading binding.
        super(bindingComponent, root, 3,
                (RecyclerView) bindings[2],
                (ErrorViewBinding) bindings[4],
                (BaseBindingThree) bindings[3]);

        // The base keeps the list under recyclerView and it is aliased here; clearing the tag
        // removes the marker that mapBindings used to find it.
        this.mboundView2 = this.recyclerView;
        this.mboundView2.setTag(null);

        if (this.errorView != null) {
            setContainedBinding(this.errorView);
        }

        if (this.loadingView != null) {
            setContainedBinding(this.loadingView);
        }

        this.mboundView1 = (SwipeRefreshLayoutWithRefreshCallback) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView0 = (ViewSwitcher) bindings[0];
        this.mboundView0.setTag(null);

        // Tagging the root with this binding lets DataBindingUtil return this same instance for
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the mask: 0x10 falls inside both the 0x19 and 0x18 checks
            // in executeBindings, so the next pass rebinds the list, error view, switcher and
            // refresh handler.
            this.mDirtyFlags = 0x10L;
        }
        loadingView.invalidateAll();
        this.errorView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable,
                     int field) {
        // Only a change reported for field 0 sets a bit and returns true, which makes the base
        // schedule a rebind; any other field or id leaves the mask untouched.
        switch (localFieldId) {
            case 0:
                return get((DiffObservableList) observable, field);

            case 1:
                return onChangeErrorViewModel((ErrorViewBinding) observable, field);

            case 2:
                return onChangeLoadingViewModel((BaseBindingThree) observable, field);
        }
        return false;
    }

    private boolean onChangeLoadingViewModel(BaseBindingThree LoadingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorViewModel(ErrorViewBinding ErrorViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean get(DiffObservableList comments, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        loadingView.setLifecycleOwner(owner);
        this.errorView.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted: the model is stored, bit 0x8 is set and a rebind is
        // requested. Any other id returns false with no effect.
        if (13 == variableId) {
            this.mViewModel = (GarriRixViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            this.notifyPropertyChanged(13);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DiffObservableList comments = null;
        StateHolder viewModelViewStateController = null;
        GarriRixViewModel viewModel = this.mViewModel;
        DialogState viewModelAdapterHolder = null;

        // 0x19 is 0x1 | 0x8 | 0x10, meaning a new item list, a new view model or a full
        // invalidation. Bits 0x2 and 0x4 match no mask here, so those changes only lead to the
        // included bindings running at the end.
        if ((dirtyFlags & 0x19L) != 0L) {
            if (viewModel != null) {
                // read viewModel.items
                comments = viewModel.items;
            }
            // Items are registered under local field id 0, the id that G() routes to the
            // DiffObservableList handler.
            this.updateRegistration(0, comments);

            // 0x18 leaves out the list bit. When only the items change (mask 0x1), the adapter
            // holder and state controller are not reread, and the error view, switcher and refresh
            // handler keep their values.
            if ((dirtyFlags & 0x18L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.adapterHolder
                    viewModelAdapterHolder = viewModel.adapterHolder;
                    // read viewModel.stateController
                    viewModelViewStateController = viewModel.stateController;
                }
            }
        }

        if ((dirtyFlags & 0x19L) != 0L) {
            BindingRecyclerViewAdapters.setAdapter(mboundView2, ItemBinding.of(OverviewItemLayoutBinder.instance), comments,
                    null, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            this.errorView.setViewModel(viewModelAdapterHolder);
            this.mboundView0.setViewSwitcherViewModel(viewModelViewStateController);
            this.mboundView1.setPullToRefreshHandler(viewModel);
        }
        // The included bindings run after this binding's own updates, so the error view model set
        // above is applied in the same pass.
        executeBindingsOn(loadingView);
        executeBindingsOn(errorView);
    }

}
