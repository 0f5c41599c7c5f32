package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding class that has no variables.
 */
public abstract class PlainBinding extends ViewDataBinding {
  /**
   * Passes the local field count straight to ViewDataBinding. This binding has no variables to
   * set.
   */
  public PlainBinding(Object dataBindingComponent, View root, int localFieldCount) {
    super(dataBindingComponent, root, localFieldCount);
  }
}
