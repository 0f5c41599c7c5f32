/*
 * Base binding that holds a DortaRiaList model and passes the root and field count on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dortaria.DortaRiaList;

public abstract class ItemViewModelBinding extends ViewDataBinding {
  public ItemViewModelBinding(Object dataBindingComponent, View root, int localFieldCount,
      View internalRoot) {
    super(dataBindingComponent, root, localFieldCount);
  }

  public DortaRiaList viewModel;
}
