package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.acknowledge.AcknowledgeViewModel;

/**
 * Base binding for an AcknowledgeViewModel. Subclasses store it in model via setModel.
 */
public abstract class AcknowledgeModelBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public AcknowledgeViewModel model;

    public abstract void setModel(AcknowledgeViewModel acknowledgeViewModel);

    public AcknowledgeModelBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
