package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of RecyclerListBinding (category_list): holds the bound variable, which the subclass sets in setVariable.
 */
public abstract class RecyclerListBaseBinding extends ViewDataBinding {
    public Object data;

    // The last argument (the generated variable count) is not needed here.
    public RecyclerListBaseBinding(Object bindingComponent, View root, int localFieldCount, int variableCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
