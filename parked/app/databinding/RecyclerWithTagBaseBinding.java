package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of RecyclerWithTagBinding (filter_list): holds the bound variable, which the subclass sets in setVariable.
 */
public abstract class RecyclerWithTagBaseBinding extends ViewDataBinding {
    public Object data;

    // The last argument (the generated variable count) is not needed here.
    public RecyclerWithTagBaseBinding(Object bindingComponent, View root, int localFieldCount, int variableCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
