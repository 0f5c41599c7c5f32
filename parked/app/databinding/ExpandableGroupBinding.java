package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of ExpandableBinding (overview_subdriver_expandable_header): holds the bound variable, which the subclass sets in setVariable.
 */
public abstract class ExpandableGroupBinding extends ViewDataBinding {
    public Object viewModel;

    // The last argument (the generated variable count) is not needed here.
    public ExpandableGroupBinding(Object bindingComponent, View root, int localFieldCount, int variableCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
