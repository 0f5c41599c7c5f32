package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of ToggleButtonsBinding (driver_suggested_priority_item): holds the bound variable, which the subclass sets in setVariable.
 */
public abstract class SelectedFilters extends ViewDataBinding {
    public Object dataHolder;

    // The last argument (the generated variable count) is not needed here.
    public SelectedFilters(Object bindingComponent, View root, int localFieldCount, int variableCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
