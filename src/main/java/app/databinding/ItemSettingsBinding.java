/*
 * Base binding for a settings item that carries an EnvironmentSwitcherViewModel, leaving
 * setViewModel for subclasses to supply.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.environment3.EnvironmentSwitcherViewModel;

public abstract class ItemSettingsBinding extends ViewDataBinding {
  public static final int DEFAULT = 0;

  public EnvironmentSwitcherViewModel viewModel;

  public ItemSettingsBinding(Object dataBindingComponent, View root, int localFieldCount) {
    super(dataBindingComponent, root, localFieldCount);
  }

  public abstract void setViewModel(EnvironmentSwitcherViewModel viewModel);
}
