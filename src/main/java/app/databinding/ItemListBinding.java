/*
 * Abstract binding for the driver info dialog layout. It holds a DialogViewModel, and concrete
 * subclasses supply setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.driverinfo.DialogViewModel;

public abstract class ItemListBinding extends ViewDataBinding {

 public DialogViewModel mViewModel;


 public ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount
 ) {
  super(_bindingComponent, _root, _localFieldCount
  );
 }

public abstract void setViewModel(DialogViewModel ViewModel);

 public static final int DEFAULT = 0;

    /**
     * Inflates dialog_driver_info through DataBindingUtil, which returns the binding class
     * registered for that layout.
     */
    public static ItemListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.dialog_driver_info, root, attachToRoot);
    }
}
