/*
 * Abstract binding base that only passes the component, root view and observed-field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBinding extends ViewDataBinding {
   public AbstractBinding(Object component, View view, int localFieldCount) {
      super(component, view, localFieldCount);
   }
}
