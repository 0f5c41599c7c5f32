package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps the bound variable as a plain Object in mDataHolder, so readers must cast it.
 */
public abstract class VariableBindingBase extends ViewDataBinding {

    public Object mDataHolder;

    // every layout variant sharing this base is set up the same way
    public VariableBindingBase(Object bindingComponent, View root_, int localFieldCount, int layoutVariant
    ) {
        super(bindingComponent, root_, localFieldCount
              );
    }
}
