/*
 * Abstract base for generated bindings that passes its constructor arguments straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public BaseBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
