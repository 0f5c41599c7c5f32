/*
 * Abstract data-binding base class whose constructor forwards the binding component, root view and
 * observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBinding extends ViewDataBinding {

    public GuidelineBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline) {
        super(bindingComponent, root, localFieldCount);
    }
}
