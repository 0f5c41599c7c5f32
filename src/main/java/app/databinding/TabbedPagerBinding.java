/*
 * Binds a DriverViewModel to a tabbed screen made of a ViewSwitcher root, an app bar with an
 * included collapsing toolbar, a tab strip, a ViewPager2 of driver items, a priority-flag image
 * and an included error view. Observed objects set dirty bits 0x1 to 0x40 through onFieldChange,
 * setViewModel sets 0x80 and invalidateAll sets 0x100. executeBindings reads and clears these bits
 * under the lock and updates each view only when its mask overlaps them. The two included bindings
 * are invalidated, given the lifecycle owner, executed and checked for pending work along with
 * this one. Clicks on the content container run the click handler of the model's insightsState.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalvevel.manager.R;
import app.dialog.DialogState;
import app.dialog.StateHolder;
import app.driver2.DriverItemBinder;
import app.driver2.DriverViewModel;
import drivers.PriorityFlagViewModel;
import ui.callbacks.IndexedClickListener;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import com.jalvevel.manager.ui.shared.ViewSwitcher;

@SuppressWarnings({"java:S110", "java:S109", "deprecation", "java:S259"})
public class TabbedPagerBinding extends TabPagerBinding implements IndexedClickListener.ClickHandler {
    // Views the base keeps under other names.
    public final AppBarLayout AppBarLayout;
    public final CollapsingToolbarBinding CollapsingToolbarContainer;
    public final ViewPager2 PagerView;
    public final ErrorViewBinding ErrorView;
    public final TabLayout TabsView;

    // Tells mapBindings which layouts are included: error_view becomes slot 7 inside slot 0, and
    // collapsing_toolbar_icon_and_subtitle becomes slot 6 inside slot 1.
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    // Views found by id rather than by tag: content_view is placed in slot 8 and loading_view in
    // slot 9.
    public static final SparseIntArray VIEW_IDS;

    // Content container from slot 4; a click on it runs the insights click handler.
    public final FrameLayout contentContainer;

    // Root view from slot 0, switched between states by the model's contentState.
    public final ViewSwitcher viewSwitcher;

    // Priority-flag image from slot 5. Its visibility and icon come from insightsState
    // observables.
    public final ImageView mboundView5;

    public final View.OnClickListener onClickListener;

    // Invalidate flag
    public long dirtyFlags = -1;

    static {
        // 10 slots, the same count that is passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0, new String[]{"error_view"}, new int[]{7}, new int[]{R.layout.error_view});
        INCLUDES.setIncludes(1, new String[]{"collapsing_toolbar_icon_and_subtitle"}, new int[]{6}, new int[]{R.layout.collapsing_toolbar_icon_and_subtitle});

        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.content_view, 8);
        VIEW_IDS.put(R.id.loading_view, 9);
    }

    public TabbedPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private TabbedPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 observed slots are numbered 0 to 6 in onFieldChange. The views are passed as app
        // bar 1, coordinator 8, toolbar binding 6, pager 3, error view 7, loading view 9 and tabs
        // 2.
        super(bindingComponent, root, 7, (AppBarLayout) bindings[1], (CoordinatorLayout) bindings[8],
                (CollapsingToolbarBinding) bindings[6], (ViewPager2) bindings[3], (ErrorViewBinding) bindings[7],
                (FrameLayout) bindings[9], (TabLayout) bindings[2]);

        this.AppBarLayout = this.appBar;
        this.CollapsingToolbarContainer = this.content;
        this.PagerView = this.pager;
        this.ErrorView = this.errorView;
        this.TabsView = this.tabLayout;
        this.AppBarLayout.setTag(null);

        // Links each included binding to this one so it takes part in this binding's passes.
        if (this.CollapsingToolbarContainer != null) {
            setContainedBinding(this.CollapsingToolbarContainer);
        }

        this.PagerView.setTag(null);

        if (this.ErrorView != null) {
            setContainedBinding(this.ErrorView);
        }

        this.viewSwitcher = (ViewSwitcher) bindings[0];
        this.viewSwitcher.setTag(null);
        this.contentContainer = (FrameLayout) bindings[4];
        this.contentContainer.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.TabsView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        this.onClickListener = new IndexedClickListener(this, 1);

        // The first pass is scheduled with bit 0x100 only.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 256 is 0x100, the full-refresh bit. Every mask in executeBindings includes it, so a
            // full refresh updates every view.
            this.dirtyFlags = 256;
        }

        // The included layouts are invalidated too, so they redo their own bindings on the next
        // pass.
        this.CollapsingToolbarContainer.invalidateAll();
        this.ErrorView.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        boolean fieldChanged = false;

        // Local field n sets dirty bit 1 << n; for example, field 5 (showsTabs) sets 0x20. Unknown
        // ids return false.
        switch (localFieldId) {
            case 0:
                fieldChanged = onChangePriorityFlagIcon((androidx.databinding.ObservableInt) object, fieldId);
                break;
            case 1:
                fieldChanged = onChangeCollapsingToolbar((CollapsingToolbarBinding) object, fieldId);
                break;
            case 2:
                fieldChanged = onChangePriorityFlagVisible((androidx.databinding.ObservableBoolean) object, fieldId);
                break;
            case 3:
                fieldChanged = onChangeSelectedTab((androidx.databinding.ObservableInt) object, fieldId);
                break;
            case 4:
                fieldChanged = onChangeErrorView((ErrorViewBinding) object, fieldId);
                break;
            case 5:
                fieldChanged = onChangeShowsTabs((androidx.databinding.ObservableBoolean) object, fieldId);
                break;
            case 6:
                fieldChanged = onChangeDriverItems((androidx.databinding.ObservableArrayList) object, fieldId);
                break;
        }

        return fieldChanged;

    }

    // In the helpers below, field id 0 means that the whole observed object changed.
    private boolean onChangePriorityFlagIcon(androidx.databinding.ObservableInt priorityFlagIcon, int fieldId) {

        if (fieldId == 0) {

            synchronized(this) {
                // Bit 0x1 passes mask 385, which rereads and applies the flag icon.
                this.dirtyFlags |= 0x1;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onChangeCollapsingToolbar(CollapsingToolbarBinding collapsingToolbar, int fieldId) {

        if (fieldId == 0) {

            synchronized(this) {
                // Neither 0x2 nor 0x10 appears in any mask in executeBindings, so they change no
                // view here. The included bindings still run through executeBindingsOn at the end
                // of each pass.
                this.dirtyFlags |= 0x2;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onChangePriorityFlagVisible(androidx.databinding.ObservableBoolean priorityFlagVisible, int fieldId) {

        if (fieldId == 0) {

            synchronized(this) {
                // Bit 0x4 passes mask 388, which rereads the flag's visibility.
                this.dirtyFlags |= 0x4;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onChangeSelectedTab(androidx.databinding.ObservableInt selectedTab, int fieldId) {

        if (fieldId == 0) {

            synchronized(this) {
                // Bit 0x8 passes mask 392, which moves the pager to the selected tab.
                this.dirtyFlags |= 0x8;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onChangeErrorView(ErrorViewBinding errorView, int fieldId) {

        if (fieldId == 0) {

            synchronized(this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onChangeShowsTabs(androidx.databinding.ObservableBoolean showsTabs, int fieldId) {

        if (fieldId == 0) {

            synchronized(this) {
                // Bit 0x20 passes mask 416, which shows or hides the tab strip.
                this.dirtyFlags |= 0x20;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onChangeDriverItems(androidx.databinding.ObservableArrayList driverItems, int fieldId) {

        if (fieldId == 0) {

            synchronized(this) {
                // Bit 0x40 passes mask 448, which registers the item list again and rebuilds the
                // pager adapter.
                this.dirtyFlags |= 0x40;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // The included bindings get the same lifecycle owner as this one.
        this.CollapsingToolbarContainer.setLifecycleOwner(lifecycleOwner);
        this.ErrorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // 13: id of the bound model variable
        if (13 == variableId) {
            setViewModel((DriverViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(DriverViewModel viewModel) {

        this.viewModel = viewModel;
        synchronized(this) {

            // Every model-derived mask contains 0x80, but the 0x100-only block does not, so the
            // listener, toolbar heights and page limit are not reapplied.
            this.dirtyFlags |= 0x80;
        }

        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {

        // Reads the current model once. With no model or no insightsState the click is ignored.
        DriverViewModel viewModel = this.viewModel;

        if (viewModel != null) {

            PriorityFlagViewModel insightsState = viewModel.insightsState;

            if (insightsState != null) {

                kotlin.jvm.functions.Function0<kotlin.Unit> clickHandler = insightsState.clickHandler;
                if (clickHandler == null) {
                    // throws, the click handler was never set
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("clickHandler");
                    throw null;
                }
                clickHandler.invoke();
            }
        }
    }

    @SuppressWarnings({"UnusedAssignment", "ConstantConditions"})
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // These defaults apply for a null model: flag icon 0, flag hidden, tab 0, tabs hidden, and
        // null states passed on to the includes and the switcher.
        int priorityFlagIcon = 0;
        boolean priorityFlagVisible = false;
        int selectedTab = 0;
        DialogState errorViewModel = null;
        boolean showsTabs = false;
        StateHolder viewSwitcherViewModel = null;
        PriorityFlagViewModel insightsState = null;
        androidx.databinding.ObservableInt selectedTabObservable = null;
        DriverViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean showsTabsObservable = null;
        app.dialog.DriverViewModel categoryState = null;
        androidx.databinding.ObservableArrayList driverItems = null;
        androidx.databinding.ObservableBoolean priorityObservable = null;
        androidx.databinding.ObservableInt priorityFlagIconObservable = null;

        // 493 is every bit that leads to a read from the model: 0x1, 0x4, 0x8, 0x20, 0x40, 0x80
        // and 0x100.
        if ((dirtyFlags & 493) != 0) {

            // 389 is 0x100 | 0x80 | 0x4 | 0x1. insightsState is needed only by the two flag
            // blocks.
            if ((dirtyFlags & 389) != 0) {

                if (viewModel != null) {

                    insightsState = viewModel.insightsState;
                }

                // For example, an icon-only change (0x1) passes 385 but fails 388, so the flag's
                // visibility is not reread.
                if ((dirtyFlags & 385) != 0) {

                    if (insightsState != null) {

                        priorityFlagIconObservable = insightsState.flagObservable;
                    }

                    // Points slot 0 at the current icon observable, so its later changes arrive as
                    // field 0 in onFieldChange.
                    updateRegistration(0, priorityFlagIconObservable);

                    if (priorityFlagIconObservable != null) {

                        priorityFlagIcon = priorityFlagIconObservable.get();
                    }
                }

                if ((dirtyFlags & 388) != 0) {

                    if (insightsState != null) {

                        priorityObservable = insightsState.priorityObservable;
                    }

                    updateRegistration(2, priorityObservable);
                    if (priorityObservable != null) {

                        priorityFlagVisible = priorityObservable.get();
                    }
                }
            }

            if ((dirtyFlags & 392) != 0) {

                if (viewModel != null) {

                    selectedTabObservable = viewModel.selectedTab;
                }

                updateRegistration(3, selectedTabObservable);

                if (selectedTabObservable != null) {

                    selectedTab = selectedTabObservable.get();
                }
            }

            if ((dirtyFlags & 416) != 0) {

                if (viewModel != null) {

                    showsTabsObservable = viewModel.showsTabs;
                }

                updateRegistration(5, showsTabsObservable);
                if (showsTabsObservable != null) {

                    showsTabs = showsTabsObservable.get();
                }
            }

            // 448 is 384 | 0x40. Registering the list only tracks it; its items reach the pager
            // through the adapter set below.
            if ((dirtyFlags & 448) != 0) {

                if (viewModel != null) {

                    driverItems = viewModel.items;
                }

                updateRegistration(6, driverItems);
            }

            // 384 means a new model or a full refresh. These three states are plain fields rather
            // than observables, so they are reread only then.
            if ((dirtyFlags & 384) != 0) {

                if (viewModel != null) {

                    errorViewModel = viewModel.errorState;
                    viewSwitcherViewModel = viewModel.contentState;
                    categoryState = viewModel.categoryState;
                }
            }
        }

        if ((dirtyFlags & 256) != 0) {

            // Fixed settings for a full refresh. The pager keeps 2 pages on each side of the
            // current page alive offscreen.
            this.CollapsingToolbarContainer.setExpandedHeight(65);
            this.CollapsingToolbarContainer.setCollapsedHeight(60);
            this.PagerView.setOffscreenPageLimit(2);
            this.contentContainer.setOnClickListener(this.onClickListener);
        }

        if ((dirtyFlags & 384) != 0) {

            this.CollapsingToolbarContainer.setHeader(categoryState);
            this.ErrorView.setViewModel(errorViewModel);
            this.viewSwitcher.setViewSwitcherViewModel(viewSwitcherViewModel);
        }

        if ((dirtyFlags & 392) != 0) {

            // Moves the pager to the model's selected tab, which is 0 when there is no model.
            this.PagerView.setCurrentItem(selectedTab);
        }

        if ((dirtyFlags & 448) != 0) {
            ViewPager2 viewPager2 = this.PagerView;
            DriverItemBinder itemBinder = DriverItemBinder.INSTANCE;

            // Builds the pager adapter from the list, with DriverItemBinder binding every item;
            // the remaining arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingViewPager2Adapters.setAdapter(viewPager2, me.tatarka.bindingcollectionadapter2.ItemBinding.of(itemBinder), driverItems, null, null, null, null);
        }

        if ((dirtyFlags & 388) != 0) {

            ViewBindingAdaptersKt.setVisibleOrGone(this.mboundView5, priorityFlagVisible);
        }

        if ((dirtyFlags & 385) != 0) {

            // The icon id is passed even when the flag is hidden; whether it is applied is left to
            // setImageResourceIfValid.
            ViewBindingAdaptersKt.setImageResourceIfValid(this.mboundView5, priorityFlagIcon);
        }

        if ((dirtyFlags & 416) != 0) {

            ViewBindingAdaptersKt.setVisibleOrGone(this.TabsView, showsTabs);
        }

        // The included bindings run after this binding's own updates, so they see the header and
        // error state set above.
        executeBindingsOn(this.CollapsingToolbarContainer);
        executeBindingsOn(this.ErrorView);

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0) {

                return true;
            }
        }

        // Pending work in either included binding also counts as pending here.
        if (this.CollapsingToolbarContainer.hasPendingBindings()) {

            return true;
        }

        if (this.ErrorView.hasPendingBindings()) {

            return true;
        }

        return false;
    }

}
