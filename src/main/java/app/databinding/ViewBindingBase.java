package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {

    /**
     * Subclasses set this from setVariable. Changing it does not cause a rebind.
     */
    public Object data;

    // specialBindingsCount does not change how the binding is set up
    public ViewBindingBase(
            Object bindingComponent,
            View root,
            int localFieldCount,
            int specialBindingsCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
