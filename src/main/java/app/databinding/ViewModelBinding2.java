/*
 * Abstract binding base holding a FilterDialogViewModel, which each subclass stores through
 * setViewModel; DEFAULT_VALUE is a public constant set to zero.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.deprecated.FilterDialogViewModel;

public abstract class ViewModelBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ViewModelBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(FilterDialogViewModel viewModel);

    public FilterDialogViewModel mViewModel;
}
