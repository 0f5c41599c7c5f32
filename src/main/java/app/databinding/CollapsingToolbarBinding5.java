/*
 * Binds a layout whose two included sub-layouts, a header binding and a RecyclerListBinding3, are
 * both fed from one ImproveDriverModule view model. Setting the view model sets a dirty bit and
 * schedules a rebind. executeBindings then reads the module's driverState and interactor and
 * pushes them into the two children. Invalidation, pending-work checks and the lifecycle owner are
 * passed on to both children, so the parent and its includes refresh together. mDirtyFlags is the
 * shared state, and every access to it happens while synchronized on this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import app.dialog.DriverViewModel;
import app.improve.driver.ImproveDriverModule;
import driver.improve.ImproveDriverPresenter;

public class CollapsingToolbarBinding5 extends AppBarBinding {

    /**
     * Describes the two include sites for the view mapper. The view at binding index 1 holds the
     * layout placed at index 4, and the view at index 2 holds the layout placed at index 3, which
     * is why the constructor can cast bindings[3] and bindings[4] to child bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    static {
        INCLUDES.setIncludes(1, new String[]{"improve_driver_resources"}
                , new int[]{4}
                , new int[]{com.jalvevel.manager.R.layout.improve_driver_resources});
        INCLUDES.setIncludes(2, new String[]{"collapsing_toolbar_icon_and_subtitle"}
                , new int[]{3}
                , new int[]{com.jalvevel.manager.R.layout.collapsing_toolbar_icon_and_subtitle});
    }
    // views
    @Nullable
    public final RecyclerListBinding3 collapsingToolbarIconAndSubtitle;

    /**
     * mapBindings walks root and fills a five-slot array with one entry per tagged view or
     * include, and the private constructor then casts the entries by index.
     */
    public CollapsingToolbarBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, null));
    }

    /**
     * Hands the app bar and the header child to the base class with one observed local field. It
     * registers both includes as contained bindings so they follow this binding's lifecycle and
     * rebinding, then marks everything dirty for the first pass.
     */
    private CollapsingToolbarBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[2]
                , (CollapsingToolbarBinding) bindings[3]
                );
        this.appBar.setTag(null);
        setContainedBinding(this.header);
        ((LinearLayout) bindings[0]).setTag(null);
        ((CoordinatorLayout) bindings[1]).setTag(null);
        this.collapsingToolbarIconAndSubtitle = (RecyclerListBinding3) bindings[4];
        setContainedBinding(this.collapsingToolbarIconAndSubtitle);
        setRootTag(root);
        // This call must come last, after both children are assigned, because invalidateAll
        // dereferences header and collapsingToolbarIconAndSubtitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed. 0x4 is the full-refresh bit, and
                // executeBindings tests 0x6, so this one bit is enough to re-push both values.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        collapsingToolbarIconAndSubtitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (collapsingToolbarIconAndSubtitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only local field 0, the header include, is observed. Its whole-object change sets bit 0x1,
     * which executeBindings never tests, so that change only leads to executeBindingsOn(header)
     * running again.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((CollapsingToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(CollapsingToolbarBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        header.setLifecycleOwner(owner);
        collapsingToolbarIconAndSubtitle.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((ImproveDriverModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ImproveDriverModule ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImproveDriverPresenter viewModelInteractor = null;
        DriverViewModel viewModelDriverState = null;
        ImproveDriverModule viewModel = this.viewModel;

        // The values are pushed when bit 0x2 (new view model) or bit 0x4 (refresh) is set. With a
        // null view model, both children receive null.
        if ((dirtyFlags & 0x6L) != 0) {


                if(viewModel != null) {
                    // read viewModel.driverState
                    viewModelDriverState = viewModel.driverState;
                    // read viewModel.interactor
                    viewModelInteractor = viewModel.interactor;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.header.setHeader(viewModelDriverState);
            this.collapsingToolbarIconAndSubtitle.setViewModel(viewModelInteractor);
        }
        executeBindingsOn(header);
        executeBindingsOn(collapsingToolbarIconAndSubtitle);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
