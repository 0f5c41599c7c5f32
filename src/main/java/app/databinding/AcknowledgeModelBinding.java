/*
 * Abstract data binding for the acknowledge-confirm dialog layout. It holds an
 * AcknowledgeViewModel, which concrete subclasses apply through setModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.acknowledge.AcknowledgeViewModel;

public abstract class AcknowledgeModelBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public AcknowledgeViewModel model;

    public abstract void setModel(AcknowledgeViewModel acknowledgeViewModel);

    public AcknowledgeModelBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static AcknowledgeModelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil creates the generated subclass that matches dialog_acknowledge_confirm
        // and returns it already bound to the inflated views.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.dialog_acknowledge_confirm, root, attachToRoot);
    }
}
