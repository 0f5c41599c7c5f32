package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Base of two bindings that share this name: RecyclerBinding (improve_item_resources: a title over
 * a list between two dividers, variable in item) and ListWithToolbarBinding
 * (template_interactor_fragment: a list, an error view, a loading view and a toolbar, variable in
 * viewModel). Each constructor sets the views of its layout; the others stay null.
 */
public abstract class BaseFormBinding extends ViewDataBinding {
    public Object item;
    public Object viewModel;

    public View dividerBottom;
    public View dividerTop;
    public Object list;
    public Object title;

    public Object recyclerView;
    public Object errorView;
    public FrameLayout loadingView;
    public MaterialToolbar toolbar;

    public BaseFormBinding(Object bindingComponent, View root, int localFieldCount, View dividerBottom,
            View dividerTop, RecyclerView list, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.list = list;
        this.title = title;
    }

    public BaseFormBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
            ErrorViewBinding errorView, FrameLayout loadingView, MaterialToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
    }
}
