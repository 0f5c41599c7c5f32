/*
 * Abstract binding base that passes the binding component, root and local field count to
 * ViewDataBinding and keeps a public, untyped viewModel field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewModelBinding4 extends ViewDataBinding {

    public Object viewModel;

    public ViewModelBinding4(Object _bindingComponent, View _root, int _localFieldCount, int _variant) {
        // every variant is constructed the same way
        super(_bindingComponent, _root, _localFieldCount);
    }

}
