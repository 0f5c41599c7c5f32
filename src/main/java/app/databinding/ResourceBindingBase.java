/*
 * Declares a binding base that holds a ParticipationRatioItem for subclasses to bind, passing the
 * layout root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.overview.participation.ParticipationRatioItem;

public abstract class ResourceBindingBase extends ViewDataBinding {
    public ParticipationRatioItem viewModel;

    public ResourceBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView duration
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
