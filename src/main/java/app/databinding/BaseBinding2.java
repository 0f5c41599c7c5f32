package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding an untyped data object for its layout subclasses.
 */
public abstract class BaseBinding2 extends ViewDataBinding {

 public Object data;

 // Every layout variant uses the same base constructor.
 public BaseBinding2(Object _bindingComponent, View _root, int _localFieldCount, int _variant
 ) {
  super(_bindingComponent, _root, _localFieldCount
  );
 }

}
