/*
 * Abstract binding base that keeps the ImageBaseBinding passed to its constructor and an
 * ImproveResourceItemViewModel variable for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import improve.ImproveResourceItemViewModel;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    public final ImageBaseBinding errorViewBinding;

    public ImproveResourceItemViewModel viewModel;

    public ToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageBaseBinding errorViewBinding) {
        super(bindingComponent, root, localFieldCount);
        this.errorViewBinding = errorViewBinding;
    }
}
