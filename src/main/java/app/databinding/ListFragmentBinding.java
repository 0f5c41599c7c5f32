/*
 * Base for the improve fragment layout's binding. It exposes the app bar, a collapsing-toolbar
 * header binding, a swipe-refresh layout, a recycler view, an error view binding and a container.
 * It also holds an ImproveController view model that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.improve.ImproveController;
import com.google.android.material.appbar.AppBarLayout;
import com.jalvevel.manager.ui.shared.SwipeRefreshLayoutWithRefreshCallback;

public abstract class ListFragmentBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;
  public final AppBarLayout appBar;
  /**
   * Nested binding of the included header layout, not a plain view.
   */
  public final CollapsingToolbarBinding3 header;
  public final SwipeRefreshLayoutWithRefreshCallback refreshLayout;
  public final RecyclerView recyclerView;
  public final ErrorViewBinding errorView;
  public final FrameLayout container;

  public ImproveController viewModel;

  public abstract void setViewModel(ImproveController improveController);

  public ListFragmentBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBarLayout, CollapsingToolbarBinding3 headerBinding, RecyclerView recyclerView, SwipeRefreshLayoutWithRefreshCallback swipeRefreshLayoutWithRefreshCallback, ErrorViewBinding errorViewBinding, FrameLayout frameLayout) {
    super(bindingComponent, view, localFieldCount);
    this.appBar = appBarLayout;
    this.header = headerBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = swipeRefreshLayoutWithRefreshCallback;
    this.errorView = errorViewBinding;
    this.container = frameLayout;
  }

    /** Inflates improve_fragment and binds it, as the data binding compiler generates for each layout. */
    public static ListFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the generated binding class for improve_fragment; its generic
        // result is cast to this type by inference, so that class must extend ListFragmentBinding.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.improve_fragment, root, attachToRoot);
    }
}
