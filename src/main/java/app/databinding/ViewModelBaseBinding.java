/*
 * Abstract binding that holds a FilterCountViewModel and requires subclasses to implement
 * setViewModel; the local field count passes straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.resources2.FilterCountViewModel;

public abstract class ViewModelBaseBinding extends ViewDataBinding {
    public FilterCountViewModel viewModel;

    public ViewModelBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(FilterCountViewModel ViewModel);
}
