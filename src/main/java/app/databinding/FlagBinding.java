/*
 * Abstract binding base holding an ObservableBoolean flag, which each subclass must supply through
 * setFlag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class FlagBinding extends ViewDataBinding {
  public FlagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  
  public ObservableBoolean mFlag;
  
  public abstract void setFlag(ObservableBoolean flag);
}
