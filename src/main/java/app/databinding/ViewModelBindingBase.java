/*
 * Abstract binding base that holds a FilterBadgeViewModel in viewModel and leaves to subclasses
 * how setViewModel reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.filter2.FilterBadgeViewModel;

public abstract class ViewModelBindingBase extends ViewDataBinding {
    public FilterBadgeViewModel viewModel;

    public ViewModelBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setViewModel(FilterBadgeViewModel filterBadgeViewModel);
}
