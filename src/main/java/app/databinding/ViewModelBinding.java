/*
 * Abstract binding type holding a MarkdownViewModel in mViewModel; subclasses supply setViewModel,
 * and the constructor hands its three arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import markdown.MarkdownViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {

    public MarkdownViewModel mViewModel;

    public ViewModelBinding(Object bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount
              );
    }

    public abstract void setViewModel(MarkdownViewModel viewModel);
}
