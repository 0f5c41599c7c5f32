package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of CheckableItemBinding2 (filter_item_default_option): holds the bound variable, which the subclass sets in setVariable.
 */
public abstract class CheckableBaseBinding extends ViewDataBinding {
    public Object item;

    // The last argument (the generated variable count) is not needed here.
    public CheckableBaseBinding(Object bindingComponent, View root, int localFieldCount, int variableCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
