/*
 * Abstract ViewDataBinding base that adds an untyped public mData slot for subclasses to hold
 * their bound data.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {
    public BaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount, int _type) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public Object mData;
}
