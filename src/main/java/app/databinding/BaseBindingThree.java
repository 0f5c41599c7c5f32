/*
 * Abstract data-binding base that only passes its binding component, root view and local
 * observable field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBindingThree extends ViewDataBinding {
    public BaseBindingThree(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
