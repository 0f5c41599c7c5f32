/*
 * Abstract binding base that forwards to ViewDataBinding and exposes an untyped boundData field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GenericBinding extends ViewDataBinding {
    public Object boundData;

    public GenericBinding(Object bindingComponent, View root, int localFieldCount, int literal) {
        super(bindingComponent, root, localFieldCount);
    }
}
