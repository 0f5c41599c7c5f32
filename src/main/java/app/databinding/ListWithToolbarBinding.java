/*
 * Binds a toolbar screen that has a view switcher, an included error view and a RecyclerView whose
 * item layouts come from the shared DortaRiaItemBinder. The bound variable is cast to
 * NullTemplateProvider, and each value executeBindings applies is null: the list gets null items,
 * the error view and view switcher get null models, and local field 0 is registered with null.
 * Dirty bits are 0x1 for field 0, 0x2 for the error view, 0x4 for a new variable and 0x8 for a
 * full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalvevel.manager.ui.shared.ViewSwitcher;

import observable.ObservableState;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import app.template.DortaRiaItemBinder;
import app.template.NullTemplateProvider;

public class ListWithToolbarBinding extends BaseFormBinding {

    /**
     * Slot 1, the view switcher, includes error_view as binding 3; the toolbar and the loading
     * view are found by id into slots 4 and 5.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES.setIncludes(1, new String[]{"error_view"},
                new int[]{3}, new int[]{com.jalvevel.manager.R.layout.error_view});
        VIEWS_WITH_IDS.put(com.jalvevel.manager.R.id.toolbar, 4);
        VIEWS_WITH_IDS.put(com.jalvevel.manager.R.id.loading_view, 5);
    }

    public final ViewSwitcher viewSwitcher;
    public long mDirtyFlags = -1L;

    public ListWithToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private ListWithToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base gets the list from slot 2, the error binding from slot 3, the loading view from
        // slot 5 and the toolbar from slot 4, with two local fields.
        super(bindingComponent, root, 2, (RecyclerView) bindings[2], (ErrorViewBinding) bindings[3],
                (FrameLayout) bindings[5], (MaterialToolbar) bindings[4]);

        ((RecyclerView) this.recyclerView).setTag(null);
        ViewDataBinding errorViewBinding = (ErrorViewBinding) this.errorView;
        if (errorViewBinding != null) {
            setContainedBinding(errorViewBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.viewSwitcher = (ViewSwitcher) bindings[1];
        this.viewSwitcher.setTag(null);
        root.setTag(com.jalvevel.manager.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation also reaches the included error binding, which executeBindingsOn
            // refreshes at the end of the next pass.
            mDirtyFlags = 0x8L;
        }
        ((ErrorViewBinding) errorView).invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (((ErrorViewBinding) errorView).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNullTemplateErrorState((ObservableState) object, fieldId);
            case 1:
                return onChangeErrorView((ErrorViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNullTemplateErrorState(ObservableState NullTemplateErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorView(ErrorViewBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ((ErrorViewBinding) errorView).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        if (13 == variableId) {
            // Assigns the inherited viewModel field; bit 0x4 makes the next pass apply the adapter
            // and the null models again.
            viewModel = (NullTemplateProvider) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NullTemplateProvider ViewModel = (NullTemplateProvider) viewModel;

        // 0xd matches a new variable, a full invalidation or a field 0 change. Registering null in
        // slot 0 drops any listener held there.
        if ((dirtyFlags & 0xdL) != 0) {
            updateRegistration(0, (androidx.databinding.Observable) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            RecyclerView list = (RecyclerView) this.recyclerView;
            DortaRiaItemBinder binder = DortaRiaItemBinder.INSTANCE;
            // Each pass with these bits builds a new ItemBinding around the shared binder
            // instance.
            BindingRecyclerViewAdapters.setAdapter(list, ItemBinding.of(binder), null, null, null, null, null);
        }
        // 0xc excludes both observed-field bits, so only a new variable or a full pass resets the
        // error view and view switcher models.
        if ((dirtyFlags & 0xcL) != 0) {
            ((ErrorViewBinding) this.errorView).setViewModel(null);
            this.viewSwitcher.setViewSwitcherViewModel(null);
        }
        // The included error binding is flushed after its model is set above, so the change is
        // applied in this pass.
        executeBindingsOn(((ErrorViewBinding) errorView));
    }

}
