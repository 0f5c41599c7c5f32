/*
 * Declares an abstract data-binding base that holds a DashboardCommentItem view model and a
 * Boolean flag, leaving subclasses to implement the setters for both fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dashboard.DashboardCommentItem;

public abstract class AbstractFieldBinding extends ViewDataBinding {

    public DashboardCommentItem viewModel;

    public Boolean flag;

    public AbstractFieldBinding(final Object _bindingComponent, final View _root, final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFlag(final Boolean Flag);

    public abstract void setViewModel(final DashboardCommentItem ViewModel);

}
