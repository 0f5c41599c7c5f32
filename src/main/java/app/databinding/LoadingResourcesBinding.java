/*
 * Binds a loading placeholder made of five copies of the same included item layout, with no
 * variables and no observables of its own. Every method passes its work on to the five included
 * bindings (invalidation, lifecycle owner, rebinding and the pending check), while its own single
 * flag only records a full invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class LoadingResourcesBinding extends BaseViewBinding {
    // Included layouts
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The five include bindings, in layout order, filled from slots 1 to 5.
     */
    public final PlainBinding firstItem;
    public final PlainBinding secondItem;
    public final PlainBinding thirdItem;
    public final PlainBinding fourthItem;
    public final PlainBinding fifthItem;

    static {
        // Six slots: the root LinearLayout at 0 and five includes of the same item layout inside
        // it at 1 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"loading_improve_driver_resources_view_item", "loading_improve_driver_resources_view_item", "loading_improve_driver_resources_view_item", "loading_improve_driver_resources_view_item", "loading_improve_driver_resources_view_item"}, new int[] {1, 2, 3, 4, 5}, new int[] {com.jalvevel.manager.R.layout.loading_improve_driver_resources_view_item, com.jalvevel.manager.R.layout.loading_improve_driver_resources_view_item, com.jalvevel.manager.R.layout.loading_improve_driver_resources_view_item, com.jalvevel.manager.R.layout.loading_improve_driver_resources_view_item, com.jalvevel.manager.R.layout.loading_improve_driver_resources_view_item});
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x1.
     */
    public long dirtyFlags = -1L;
    public LoadingResourcesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private LoadingResourcesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange never has anything to handle.
        super(
                bindingComponent,
                root,
                0
        );

        final ViewDataBinding firstItemItem = (ViewDataBinding) bindings[1];
        // Each include is linked as a contained binding when present; the field is assigned from
        // the same slot either way, so a missing include leaves it null.
        if (firstItemItem != null) {
            setContainedBinding(firstItemItem);
        }
        this.firstItem = ((PlainBinding) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);
        final ViewDataBinding secondItemItem = (ViewDataBinding) bindings[2];
        if (secondItemItem != null) {
            setContainedBinding(secondItemItem);
        }
        this.secondItem = ((PlainBinding) bindings[2]);

        final ViewDataBinding thirdItemItem = (ViewDataBinding) bindings[3];
        if (thirdItemItem != null) {
            setContainedBinding(thirdItemItem);
        }
        this.thirdItem = ((PlainBinding) bindings[3]);

        final ViewDataBinding fourthItemItem = (ViewDataBinding) bindings[4];
        if (fourthItemItem != null) {
            setContainedBinding(fourthItemItem);
        }
        this.fourthItem = ((PlainBinding) bindings[4]);

        final ViewDataBinding fifthItemItem = (ViewDataBinding) bindings[5];
        if (fifthItemItem != null) {
            setContainedBinding(fifthItemItem);
        }
        this.fifthItem = ((PlainBinding) bindings[5]);

        // Stores this binding on the root under the dataBinding id.
        root.setTag(com.jalvevel.manager.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }

        // Each child is invalidated as well, so one call refreshes all five items.
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.thirdItem.invalidateAll();
        this.fourthItem.invalidateAll();
        this.fifthItem.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstItem.setLifecycleOwner(lifecycleOwner);
        this.secondItem.setLifecycleOwner(lifecycleOwner);
        this.thirdItem.setLifecycleOwner(lifecycleOwner);
        this.fourthItem.setLifecycleOwner(lifecycleOwner);
        this.fifthItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no views of its own to write, so the flag is only cleared; the real work
            // is the children's rebinding below.
            this.dirtyFlags = 0;
        }

        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.secondItem);
        executeBindingsOn(this.thirdItem);
        executeBindingsOn(this.fourthItem);
        executeBindingsOn(this.fifthItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Checked in layout order, returning at the first child with pending work.
        if (this.firstItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondItem.hasPendingBindings()) {
            return true;
        }
        if (this.thirdItem.hasPendingBindings()) {
            return true;
        }
        if (this.fourthItem.hasPendingBindings()) {
            return true;
        }
        if (this.fifthItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
                                 int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout declares no variables; the value is ignored and true is returned for any id.
        boolean result = true;
        return result;
    }
}
