/*
 * Abstract data binding base that holds a single Float variable, value, and leaves setting it to
 * subclasses through setValue.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class FloatBinding extends ViewDataBinding {

    // variables
    public Float value;

    public FloatBinding(Object boundComponent, View root, int localFieldCount) {
        super(boundComponent, root, localFieldCount);
    }

    abstract public void setValue(@Nullable Float value);
}
