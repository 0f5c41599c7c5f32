/*
 * Abstract binding for the driver_comments_fragment layout. It keeps the app bar, the included
 * toolbar and error-view bindings, the pager and the tabs view, plus a presenter slot that
 * subclasses handle through setPresenter. inflate has DataBindingUtil inflate that layout and
 * return the binding registered for it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvevel.manager.ui.comments.CommentsTabLayoutView;
import app.comments.driver2.CommentsPresenter;

public abstract class CommentsBinding extends ViewDataBinding {
   public static final int NONE;
   public CommentsPresenter presenter;
   public final AppBarLayout appBar;
   public final CollapsingToolbarBinding toolbar;
   public final ViewPager2 pager;
   public final ErrorViewBinding errorView;
   public final CommentsTabLayoutView tabs;

   static {
      NONE = 0;
   }

   /**
    * The LinearLayout and ProgressBar arguments are accepted but not stored.
    */
   public CommentsBinding(Object component, View view, int localFieldCount, AppBarLayout appBar, CollapsingToolbarBinding toolbar, ViewPager2 pager, LinearLayout layout, ErrorViewBinding errorView, ProgressBar progress, CommentsTabLayoutView tabs) {
      super(component, view, localFieldCount);
      this.appBar = appBar;
      this.toolbar = toolbar;
      this.pager = pager;
      this.errorView = errorView;
      this.tabs = tabs;
   }

   public abstract void setPresenter(CommentsPresenter presenter);

    public static CommentsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; otherwise the caller must
        // attach it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.driver_comments_fragment, root, attachToRoot);
    }
}
