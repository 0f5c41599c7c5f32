/*
 * Base binding for the course layout. It keeps the app bar, the recycler, the included error
 * binding, the container that holds the loading view, and the toolbar. It also holds the
 * PrinoTixPresenter that subclasses store in setViewModel. CourseDetailBinding fills these fields
 * from its mapped views and reads mViewModel both in executeBindings and in its click handler.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.prinotix.PrinoTixPresenter;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  public final AppBarLayout appBar;

  public final RecyclerView recyclerView;

  public final ErrorViewBinding errorView;

  public final FrameLayout container;

  public final Toolbar toolbar;

  /**
   * Read directly by subclasses; CourseDetailBinding assigns it only in setViewModel, which also
   * flags the rebind.
   */
  public PrinoTixPresenter mViewModel;

  public ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, RecyclerView recyclerView,
      ErrorViewBinding errorView, LinearLayout imageSubtitleViewgroup, FrameLayout container,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.errorView = errorView;
    this.container = container;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(PrinoTixPresenter viewModel);

    /** Inflates improve_course_fragment and binds it, as the data binding compiler generates for each layout. */
    public static ToolbarRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.improve_course_fragment, root, attachToRoot);
    }
}
