/*
 * Declares the view fields of a tabbed screen (toolbar, tab layout, ViewPager2 and an included
 * error view) and leaves setViewModel, which takes an ImproveResourcesPresenter, to a subclass.
 * The static inflate builds an instance from improve_resources_fragment through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.improve3.ImproveResourcesPresenter;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding2 extends ViewDataBinding  {

    /**
     * Constant 0, assigned once in the static initializer.
     */
    public static final int DEFAULT_TAB;

    static {
        DEFAULT_TAB = 0;
    }

    /**
     * Nothing in this class assigns it; subclasses supply setViewModel.
     */
    public ImproveResourcesPresenter viewModel;
    public final MaterialToolbar toolbar;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;
    public final ErrorViewBinding includedBinding;

    public TabbedPagerBinding2(Object bindingComponent, View root, int localFieldCount
        , ViewPager2 pager
        , LinearLayout includeContent
        , ErrorViewBinding includedBinding
        , FrameLayout includeEmpty
        , TabLayout tabLayout
        , MaterialToolbar toolbar
    ) {
        // localFieldCount is passed straight to ViewDataBinding as the number of observable slots.
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
        this.includedBinding = includedBinding;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(ImproveResourcesPresenter ViewModel);

    /** Inflates improve_resources_fragment and binds it, as the data binding compiler generates for each layout. */
    public static TabbedPagerBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.improve_resources_fragment, root, attachToRoot);
    }
}
