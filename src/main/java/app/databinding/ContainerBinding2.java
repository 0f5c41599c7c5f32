package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.filter2.CategoryFilterItem;

/**
 * Base binding holding a CategoryFilterItem for its layout subclasses.
 */
public abstract class ContainerBinding2 extends ViewDataBinding {

 public CategoryFilterItem mViewModel;

 // The filters container is passed in but not kept as a field.
 public ContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayout filters) {
  super(_bindingComponent, _root, _localFieldCount
  );
 }
}
