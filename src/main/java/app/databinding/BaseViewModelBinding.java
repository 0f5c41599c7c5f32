/*
 * Abstract base that adds an untyped mViewModel field and passes component, root and local field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewModelBinding extends ViewDataBinding {
    public Object mViewModel;

    /**
     * The fourth argument is accepted but not passed on.
     */
    public BaseViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount, int ignored) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
