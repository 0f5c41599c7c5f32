/*
 * Abstract binding for the resources filter dialog layout. It keeps the included error view
 * binding and the ResourcesFilterViewModel it is bound to, and its static inflate gives callers a
 * typed binding of that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.resources2.ResourcesFilterViewModel;

public abstract class ReviewFooterBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final ErrorViewBinding errorView;
    public ResourcesFilterViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    public ReviewFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout footerLayout, ErrorViewBinding errorView, FrameLayout loadingView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
    }
    public abstract void setViewModel(ResourcesFilterViewModel viewModel);

    /** Inflates dialog_resources_filter and binds it, as the data binding compiler generates for each layout. */
    public static ReviewFooterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic return is inferred from this method's declared type, so the binding created
        // for the layout must be a ReviewFooterBinding or the call fails with a
        // ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.dialog_resources_filter, root, attachToRoot);
    }
}
