/*
 * Abstract data-binding base holding an untyped extraData value; its second integer argument is
 * ignored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RootBinding extends ViewDataBinding {
    public Object extraData;

    public RootBinding(Object obj, View view, int i, int i2) {
        super(obj, view, i);
    }
}
