/*
 * Abstract binding for one loading placeholder row; it holds no variables or views of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingItemBinding extends ViewDataBinding {

 public LoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
 ) {
  super(_bindingComponent, _root, _localFieldCount
  );
 }
}
