/*
 * Base binding for a tabbed pager layout. It keeps the app bar, an included collapsing toolbar
 * binding, the ViewPager2, an included error view binding and the tab strip, plus the
 * DriverViewModel that subclasses set through setViewModel. The static inflate builds the binding
 * from the driver_fragment layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.driver2.DriverViewModel;

public abstract class TabPagerBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  public final AppBarLayout appBar;

  public final CollapsingToolbarBinding content;

  public final ViewPager2 pager;

  public final ErrorViewBinding errorView;

  public final TabLayout tabLayout;

  public DriverViewModel viewModel;

  public TabPagerBinding(Object dataBindingComponent, View root, int localFieldCount,
      AppBarLayout appBar, CoordinatorLayout coordinator, CollapsingToolbarBinding content,
      ViewPager2 pager, ErrorViewBinding errorView, FrameLayout pagerContainer, TabLayout tabLayout)
      {
    super(dataBindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.content = content;
    this.pager = pager;
    this.errorView = errorView;
    this.tabLayout = tabLayout;
  }

  public abstract void setViewModel(DriverViewModel viewModel);

    /**
     * DataBindingUtil.inflate returns the binding for driver_fragment cast to this type;
     * attachToRoot has the usual LayoutInflater meaning.
     */
    public static TabPagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.driver_fragment, root, attachToRoot);
    }
}
