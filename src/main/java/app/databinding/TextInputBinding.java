/*
 * Base binding for a layout with one TextInputEditText, carrying the EmailLoginStep it is bound to
 * and leaving the binding logic to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.auth.flow.EmailLoginStep;
import com.google.android.material.textfield.TextInputEditText;

public abstract class TextInputBinding extends ViewDataBinding {
  public TextInputBinding(Object dataBindingComponent, View root, int localFieldCount,
      TextInputEditText input) {
    super(dataBindingComponent, root, localFieldCount);
    this.input = input;
  }

  public final TextInputEditText input;

  public EmailLoginStep viewModel;
}
