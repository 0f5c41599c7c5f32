/*
 * Abstract binding for the overview screen. It holds final references to the app bar, an included
 * binding typed CollapsingToolbarBinding3, the RecyclerView, the swipe-refresh layout, the error
 * view binding and the loading container, plus the OverviewPresenter variable. Subclasses supply
 * setViewModel and the binding logic. inflate returns whichever binding DataBindingUtil creates
 * for the overview_fragment layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvevel.manager.ui.overview.OverviewPresenter;
import com.jalvevel.manager.ui.shared.SwipeRefreshLayoutWithRefreshCallback;

public abstract class OverviewFragmentBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public OverviewPresenter viewModel;

    public final AppBarLayout appBarLayout;

    public final CollapsingToolbarBinding3 errorViewBinding;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayoutWithRefreshCallback swipeRefresh;

    public final ErrorViewBinding errorView;

    public final FrameLayout loadingContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Stores each reference exactly as passed, with no null checks.
     */
    public OverviewFragmentBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout, CollapsingToolbarBinding3 errorViewBinding, RecyclerView recyclerView, com.jalvevel.manager.ui.shared.SwipeRefreshLayoutWithRefreshCallback swipeRefresh, ErrorViewBinding errorView, android.widget.FrameLayout loadingContainer) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.errorViewBinding = errorViewBinding;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.errorView = errorView;
        this.loadingContainer = loadingContainer;
    }

    public abstract void setViewModel(OverviewPresenter viewModel);

    /**
     * DataBindingUtil.inflate inflates overview_fragment into root, honouring attachToRoot, and
     * its generic return is taken as this type.
     */
    public static OverviewFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.overview_fragment, root, attachToRoot);
    }
}
