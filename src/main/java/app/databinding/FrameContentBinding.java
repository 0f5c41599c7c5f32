/*
 * Abstract binding base for the dialog_filter layout. It keeps the included error-view binding as
 * contentFrame and holds a FilterSelectionViewModel slot that subclasses fill through
 * setViewModel. The static inflate method asks DataBindingUtil for the binding of that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.filter2.FilterSelectionViewModel;

public abstract class FrameContentBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public final ErrorViewBinding contentFrame;

    public FilterSelectionViewModel viewModel;

    public FrameContentBinding(Object _bindingComponent, View _root,
                               int _localFieldCount, LinearLayout contentView, ErrorViewBinding contentFrame,
                               FrameLayout loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
    }

    public abstract void setViewModel(FilterSelectionViewModel viewModel);

    /**
     * attachToRoot decides whether the inflated view is added to root; the binding type is
     * inferred from the return type.
     */
    public static FrameContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.dialog_filter, root, attachToRoot);
    }
}
