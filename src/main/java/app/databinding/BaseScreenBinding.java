/*
 * Abstract binding base for a layout with an included error view and a LegacyDriverViewModel slot.
 * Subclasses implement setViewModel, and inflate asks DataBindingUtil for whichever binding
 * belongs to one fixed layout resource.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import dialog.managedriver.LegacyDriverViewModel;

public abstract class BaseScreenBinding extends ViewDataBinding {

    public static final int rootId = 0;
    public final ErrorViewBinding errorView;
    public LegacyDriverViewModel viewModel;

    public BaseScreenBinding(Object o, final View view, final int i, final LinearLayout linearLayout, final ErrorViewBinding errorView, final FrameLayout frameLayout) {
        super(o, view, i);
        this.errorView = errorView;
    }

    public abstract void setViewModel(LegacyDriverViewModel obj);

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    public static BaseScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.dialog_driver_priority_accept, root, attachToRoot);
    }
}
