/*
 * Abstract binding base exposing a public ParticipationDetailViewModel field; its constructor
 * forwards the first three arguments to ViewDataBinding and does not keep the title view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import overview.engagement.ParticipationDetailViewModel;

public abstract class ToolbarBindingBase extends ViewDataBinding {
  public ParticipationDetailViewModel viewModel;

  public ToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
