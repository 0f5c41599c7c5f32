/*
 * Binds the improve-resources screen to an ImproveResourcesPresenter: a toolbar with a filter
 * badge, a tab layout, a ViewPager2 of tab pages and a view switcher holding an error view. Three
 * presenter observables are registered under local ids 1 to 3, and their changes set dirty bits
 * that executeBindings uses to refresh only the matching views. Plain presenter fields are pushed
 * into the two included bindings, the view switcher and the toolbar when the presenter is set or
 * on a full rebind. Invalidation, the lifecycle owner and pending-binding checks are passed on to
 * both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.dialog.DialogState;
import app.dialog.StateHolder;
import app.improve3.ImproveResourcesPresenter;
import app.resources2.FilterCountViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingViewPager2Adapters;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import com.jalvevel.manager.ui.shared.ViewSwitcher;

public class ImproveResourcesBinding2 extends TabbedPagerBinding2 {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  public static final SparseIntArray VIEWS_WITH_IDS;
  // Dirty bits: 1 error view, 2 tabs visibility, 4 tabs, 8 tab count, 16 view model, 32 full rebind.
  public long dirtyFlags;

  /**
   * Child binding of the included badge layout; it receives the presenter's commandHandler.
   */
  public final ViewModelBaseBinding filterBadge;
  /**
   * Receives the presenter's stateMachine when the presenter is set or on a full rebind.
   */
  public final ViewSwitcher viewSwitcher;

  public ImproveResourcesBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
  }

  private ImproveResourcesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 4 covers the ids 0 to 3 that onFieldChange handles.
    super(bindingComponent, root, 4, (ViewPager2) bindings[4], (LinearLayout) bindings[7], (ErrorViewBinding) bindings[6], (FrameLayout) bindings[8], (TabLayout) bindings[3], (MaterialToolbar) bindings[2]);
    this.dirtyFlags = -1L;
    this.pager.setTag(null);
    ErrorViewBinding errorViewBinding = this.includedBinding;
    // Registers the included error binding as a child of this one, so it takes part in this
    // binding's rebind cycle.
    if (errorViewBinding != null) {
      setContainedBinding(errorViewBinding);
    }
    ((LinearLayout) bindings[0]).setTag(null);
    this.viewSwitcher = (ViewSwitcher) bindings[1];
    this.viewSwitcher.setTag(null);
    ViewModelBaseBinding badgeBinding = (ViewModelBaseBinding) bindings[5];
    this.filterBadge = badgeBinding;
    if (badgeBinding != null) {
      setContainedBinding(badgeBinding);
    }
    this.tabLayout.setTag(null);
    this.toolbar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 32 alone is enough here because every mask in executeBindings contains it; the
      // included bindings are invalidated separately because their bits live in their own
      // dirtyFlags.
      this.dirtyFlags = 32L;
    }
    this.filterBadge.invalidateAll();
    this.includedBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each local id forwards to a handler that sets one dirty bit: 0 sets 1, 1 sets 2, 2 sets 4
    // and 3 sets 8.
    if (localFieldId == 0) {
      return onChangeErrorView((ErrorViewBinding) object, fieldId);
    }
    if (localFieldId == 1) {
      return onChangeTabsVisible((ObservableBoolean) object, fieldId);
    }
    if (localFieldId == 2) {
      return onChangeTabs((ObservableArrayList) object, fieldId);
    }
    if (localFieldId != 3) {
      return false;
    }
    return onChangeTabCount((ObservableInt) object, fieldId);
  }

  private boolean onChangeErrorView(ErrorViewBinding errorView, int fieldId) {
    // Only fieldId 0, a whole-object change, marks the binding dirty; other ids return false.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    return true;
  }

  private boolean onChangeTabsVisible(ObservableBoolean tabsVisible, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 2L;
    }
    return true;
  }

  private boolean onChangeTabs(ObservableArrayList tabs, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 4L;
    }
    return true;
  }

  private boolean onChangeTabCount(ObservableInt tabCount, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 8L;
    }
    return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passed to both children so that they observe with the same lifecycle as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    this.filterBadge.setLifecycleOwner(lifecycleOwner);
    this.includedBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    if (13 != variableId) {
      return false;
    }
    setViewModel((ImproveResourcesPresenter) value);
    return true;
  }

  @Override
  public void setViewModel(ImproveResourcesPresenter improveResourcesPresenter) {
    this.viewModel = improveResourcesPresenter;
    synchronized (this) {
      // Bit 16 reruns every presenter-dependent block; setVariable reaches here for id 13.
      this.dirtyFlags |= 16;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long flags;
    synchronized (this) {
      // Taken and cleared under the same lock the setters use.
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ImproveResourcesPresenter improveResourcesPresenter = this.viewModel;
    boolean tabsVisibleValue;
    int tabCountValue;
    String title;
    ObservableArrayList tabs;
    FilterCountViewModel filterCountViewModel;
    StateHolder stateHolder;
    DialogState dialogState;
    // 62 is the OR of bits 2 to 32, the bits that feed the blocks below.
    if ((flags & 62) != 0) {
      // 50 = 32 + 16 + 2, so tabsVisible is reread when it fires, when the presenter changes or on
      // a full rebind; masks 52 and 56 follow the same pattern with bits 4 and 8.
      if ((flags & 50) != 0) {
        ObservableBoolean tabsVisible;
        if (improveResourcesPresenter != null) {
          tabsVisible = improveResourcesPresenter.tabsVisible;
        } else {
          tabsVisible = null;
        }
        updateRegistration(1, tabsVisible);
        if (tabsVisible != null) {
          tabsVisibleValue = tabsVisible.get();
        } else {
          tabsVisibleValue = false;
        }
      } else {
        tabsVisibleValue = false;
      }
      if ((flags & 52) != 0) {
        if (improveResourcesPresenter != null) {
          tabs = improveResourcesPresenter.tabs;
        } else {
          tabs = null;
        }
        // The tabs list is registered under id 2; the pager adapter is rebuilt only when bit 4, 16
        // or 32 is set.
        updateRegistration(2, tabs);
      } else {
        tabs = null;
      }
      // The title and the three child view models are plain fields, read only when the presenter
      // is set or on a full rebind; a null presenter sends nulls to all four.
      if ((flags & 48) != 0 && improveResourcesPresenter != null) {
        title = improveResourcesPresenter.title;
        dialogState = improveResourcesPresenter.tabStateManager;
        stateHolder = improveResourcesPresenter.stateMachine;
        filterCountViewModel = improveResourcesPresenter.commandHandler;
      } else {
        title = null;
        dialogState = null;
        stateHolder = null;
        filterCountViewModel = null;
      }
      if ((flags & 56) != 0) {
        ObservableInt tabCount;
        if (improveResourcesPresenter != null) {
          tabCount = improveResourcesPresenter.tabCount;
        } else {
          tabCount = null;
        }
        updateRegistration(3, tabCount);
        if (tabCount != null) {
          tabCountValue = tabCount.get();
        } else {
          tabCountValue = 0;
        }
      } else {
        tabCountValue = 0;
      }
    } else {
      tabsVisibleValue = false;
      stateHolder = null;
      title = null;
      dialogState = null;
      filterCountViewModel = null;
      tabs = null;
      tabCountValue = 0;
    }
    // The offscreen page limit follows tabCount; for example, a count of 3 keeps three pages on
    // each side of the current one attached.
    if ((flags & 56) != 0) {
      this.pager.setOffscreenPageLimit(tabCountValue);
    }
    if ((flags & 52) != 0) {
      // Each page is inflated from improve_resources_list with its tab item bound to variable 13;
      // the four trailing nulls leave the remaining adapter options unset.
      BindingViewPager2Adapters.setAdapter(this.pager, ItemBinding.of(13, R.layout.improve_resources_list), tabs, null, null, null, null);
    }
    if ((flags & 48) != 0) {
      this.includedBinding.setViewModel(dialogState);
      this.viewSwitcher.setViewSwitcherViewModel(stateHolder);
      this.filterBadge.setViewModel(filterCountViewModel);
      this.toolbar.setTitle(title);
    }
    if ((flags & 50) != 0) {
      ViewBindingAdaptersKt.setVisibleOrGone(this.tabLayout, tabsVisibleValue);
    }
    // Runs the children's pending bindings after this pass has handed them their view models.
    executeBindingsOn(this.filterBadge);
    executeBindingsOn(this.includedBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks its own bits first, then each child's; any pending work in one of them makes the
    // whole binding pending.
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    if (this.filterBadge.hasPendingBindings()) {
      return true;
    }
    if (this.includedBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  static {
    ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
    INCLUDES = includes;
    includes.setIncludes(1, new String[]{"error_view"}, new int[]{6}, new int[]{R.layout.error_view});
    includes.setIncludes(2, new String[]{"improve_resources_filter_badge_menu_item"}, new int[]{5}, new int[]{R.layout.improve_resources_filter_badge_menu_item});
    SparseIntArray sparseIntArray = new SparseIntArray();
    VIEWS_WITH_IDS = sparseIntArray;
    sparseIntArray.put(R.id.empty_view_improve_resources, 7);
    VIEWS_WITH_IDS.put(R.id.loading_view_improve_resources, 8);
  }
}
