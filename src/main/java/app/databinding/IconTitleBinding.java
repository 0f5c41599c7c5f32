/*
 * Holds the icon and title views of a row layout and the IconRowViewModel it is bound to, leaving
 * the binding logic to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.rows.IconRowViewModel;

public abstract class IconTitleBinding extends ViewDataBinding {
  /**
   * localFieldCount goes straight to ViewDataBinding and sets how many observables a subclass may
   * register.
   */
  public IconTitleBinding(Object dataBindingComponent, View root, int localFieldCount,
      ImageView icon, TextView title) {
    super(dataBindingComponent, root, localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public final ImageView icon;

  public final TextView title;

  public IconRowViewModel viewModel;
}
