package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.auth.flow.StepNavigator;

/**
 * Holds the pager. The step navigator is stored in viewModel and set through the abstract
 * setViewModel.
 */
public abstract class PagerBinding2 extends ViewDataBinding {
   public static final int NONE = 0;
   public final ViewPager2 pager;
   public StepNavigator viewModel;

   public PagerBinding2(final Object o, final View view, final int n, final ViewPager2 pager) {
      super(o, view, n);
      this.pager = pager;
   }

   public abstract void setViewModel(final StepNavigator stepNavigator);
}
