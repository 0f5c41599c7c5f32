/*
 * Base for the error view layout's binding; it holds a DialogState view model and leaves
 * setViewModel to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.DialogState;

public abstract class ErrorViewBinding extends ViewDataBinding {
  public DialogState errorViewModel;

  public abstract void setViewModel(DialogState dialogState);

  public ErrorViewBinding(Object bindingComponent, View view, int localFieldCount) {
    super(bindingComponent, view, localFieldCount);
  }
}
