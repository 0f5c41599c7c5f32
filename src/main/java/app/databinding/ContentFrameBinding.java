/*
 * Abstract binding for the driver priority "why suggested" dialog; it keeps an included
 * ErrorViewBinding as toolbarBinding and a SuggestedPriorityViewModel variable that subclasses set
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.driver.priority.SuggestedPriorityViewModel;

public abstract class ContentFrameBinding extends ViewDataBinding {

    public static final int defaultState = 0;

    // Included layouts
    public final ErrorViewBinding toolbarBinding;
    // variables
    public SuggestedPriorityViewModel viewModel;

    public ContentFrameBinding(Object bindingComponent, View root, int localFieldCount,
                               LinearLayout buttonsContainer, ErrorViewBinding binding, FrameLayout contentFrameView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = binding;
    }

    public abstract void setViewModel(SuggestedPriorityViewModel viewModel);

    /**
     * Inflates the dialog layout through DataBindingUtil, which creates the binding and attaches
     * it to root when attachToRoot is true.
     */
    public static ContentFrameBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.dialog_driver_priority_why_suggested, root, attachToRoot);
    }
}
