/*
 * Abstract binding for a tabbed comments screen. It holds the app bar, an included collapsing
 * toolbar binding, a ViewPager2, a frame container, a CommentsTabLayoutView and the
 * CommentsTabsPresenter it is bound to. Subclasses pass the mapped views in through the
 * constructor and implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvevel.manager.ui.comments.CommentsTabLayoutView;
import com.jalvevel.manager.ui.comments.CommentsTabsPresenter;

public abstract class CommentsTabBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarBinding3 header;
    public final ViewPager2 viewPager;
    public final FrameLayout container;
    public final CommentsTabLayoutView tabLayout;
    public CommentsTabsPresenter mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    public CommentsTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, CollapsingToolbarBinding3 header, ViewPager2 viewPager
        , FrameLayout container, ProgressBar loadingView, CommentsTabLayoutView tabLayout
        ) {
        // Passes the binding component, root and local observable count to ViewDataBinding before
        // keeping the view references.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.header = header;
        this.viewPager = viewPager;
        this.container = container;
        this.tabLayout = tabLayout;
    }
    public abstract void setViewModel(CommentsTabsPresenter viewModel);
}
