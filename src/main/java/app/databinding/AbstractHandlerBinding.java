/*
 * Abstract binding base holding an OpenLinkDialogState in a public handler field; each subclass's
 * setHandler decides how that value is stored and bound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.linkconfirm.OpenLinkDialogState;

public abstract class AbstractHandlerBinding extends ViewDataBinding {
  public final static int DEFAULT_FLAG = 0;
  public OpenLinkDialogState handler;

  public AbstractHandlerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super( _bindingComponent,  _root,  _localFieldCount);
  }

  public abstract void setHandler(OpenLinkDialogState Handler);
}
