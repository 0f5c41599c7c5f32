/*
 * Abstract base for the contexts-list dialog binding. It holds the list, the included error view
 * and the loading container as final fields, plus the bound ContextsSwitcherViewModel. inflate
 * hands the dialog_contexts_list layout to DataBindingUtil, which returns the concrete generated
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.contexts2.ContextsSwitcherViewModel;

public abstract class ListBinding2 extends ViewDataBinding {

    public static final int NO_STATE = 0;

    public ListBinding2(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView,
                        ErrorViewBinding errorView, LinearLayout loadingContainer) {
        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerView = recyclerView;
        this.errorView = errorView;
        this.loadingContainer = loadingContainer;
    }

    public abstract void setViewModel(ContextsSwitcherViewModel ViewModel);

    public final RecyclerView recyclerView;

    public final ErrorViewBinding errorView;

    public final LinearLayout loadingContainer;

    public ContextsSwitcherViewModel viewModel;

    /**
     * The generic result of DataBindingUtil.inflate is cast to this type, so the layout's
     * generated binding must extend ListBinding2 or the call throws ClassCastException.
     */
    public static ListBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.dialog_contexts_list, root, attachToRoot);
    }
}
