/*
 * Binds a nested-scroll host and a pager to a DriverListViewModel's observable item list.
 * executeBindings registers for changes on that list, so adding or removing entries reaches
 * onFieldChange and marks the binding dirty. Each rebind then sets the pager's offscreen page
 * limit to the list size. It also hands the list to a binding-collection adapter that lays out
 * every page with the shared PageLayoutBinder. The scroll host's parent-scroll setting is applied
 * only on a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.NestedScrollableHost;
import com.jalvevel.manager.ui.shared.WrapHeightViewPager;
import overview.drivers.DriverListEntryViewModel;
import overview.drivers.DriverListViewModel;
import app.overview.binding.PageLayoutBinder;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PagerBinding extends BaseBindingTwo {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public DriverListViewModel mViewModel;

    /**
     * Dirty bit 1 means the item list's content changed, bit 2 means the view model changed, and
     * bit 4 means a full rebind.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final NestedScrollableHost scrollHost;
    @NonNull
    public final WrapHeightViewPager viewPager;

    public PagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private PagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, 3);
        this.scrollHost = (NestedScrollableHost) bindings[0];
        scrollHost.setTag(null);
        this.viewPager = (WrapHeightViewPager) bindings[1];
        viewPager.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the list registered in executeBindings; no other local field is
                // used.
                return onChangeViewModelItems((ObservableArrayList<DriverListEntryViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(
            ObservableArrayList<DriverListEntryViewModel> viewModelItems,
            int fieldId
    ) {
        // Field id 0 sets bit 1, so the next executeBindings recomputes the size and sets the
        // adapter again. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 13 is accepted; any other id returns false. Example: flags 0 become 2 after a
        // view model is set.
        if (13 == variableId) {
            mViewModel = (DriverListViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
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
        final DriverListViewModel viewModel = (DriverListViewModel) mViewModel;
        ObservableArrayList<DriverListEntryViewModel> viewModelItems = null;
        int viewModelItemsSize = 0;

        if ((dirtyFlags & 7) != 0) {

            viewModelItems = (viewModel != null) ? viewModel.items : null;
            // Points local field 0 at the current list, or at null when there is no view model.
            // This registration is what routes list changes to onFieldChange.
            updateRegistration(0, viewModelItems);

            if (viewModelItems != null) {
                viewModelItemsSize = viewModelItems.size();
            }
        }

        if ((dirtyFlags & 4) != 0) {

            this.scrollHost.setDisallowParentScrollOnChildEndRange(true);
        }
        if ((dirtyFlags & 7) != 0) {

            // One offscreen page per item: a list of 3 items gives a limit of 3, while a null list
            // gives 0.
            this.viewPager.setOffscreenPageLimit(viewModelItemsSize);
            WrapHeightViewPager pager = this.viewPager;
            PageLayoutBinder binder = PageLayoutBinder.instance;
            // Both extra adapter arguments are null, and the same PageLayoutBinder instance is
            // used for every item.
            BindingCollectionAdapters.setAdapter(pager, ItemBinding.of(binder), viewModelItems, null, null);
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

}
