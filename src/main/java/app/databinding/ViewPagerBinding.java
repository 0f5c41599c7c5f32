/*
 * Abstract binding that keeps a wrap-height view pager and a DriverCardViewModel slot; the
 * TabLayout passed to the constructor is not stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.jalvevel.manager.ui.shared.WrapHeightViewPager;
import overview.drivers.DriverCardViewModel;

public abstract class ViewPagerBinding extends ViewDataBinding {
   public DriverCardViewModel viewModel;
   public final WrapHeightViewPager pager;

   public ViewPagerBinding(Object component, View view, int localFieldCount, WrapHeightViewPager pager, TabLayout tabs) {
      super(component, view, localFieldCount);
      this.pager = pager;
   }
}
