/*
 * Abstract binding that holds one label TextView and a public ImproveResourceItem model field,
 * which the constructor leaves unset.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import improve.ImproveResourceItem;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final TextView label;

    public ImproveResourceItem viewModel;

    public SingleTextBinding(Object bindingComponent, View root, int localFieldCount,
                              TextView label) { 
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }

}
