/*
 * Abstract binding with no fields or variables; it only passes the component, root view and
 * observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"java:S110", "java:S109", "deprecation", "java:S259"})
public abstract class PlainBinding2 extends ViewDataBinding {

    public PlainBinding2(Object bindingComponent, View root, int localFieldCount
    ) { 
        super(bindingComponent, root, localFieldCount);
    }

}
