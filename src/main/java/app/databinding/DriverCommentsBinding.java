/*
 * Binds a CommentsPresenter to a comments screen made of an app bar with a collapsing header, a
 * priority flag icon and button, a tab row, a ViewPager2 of comment pages, and included error view
 * and filter badge bindings. Seven local field slots are watched, and onFieldChange maps each slot
 * to a bit in mDirtyFlags. setViewModel adds bit 128 and invalidateAll sets bit 256. requestRebind
 * then leads to executeBindings, which takes and clears the bits under the lock, re-reads only the
 * presenter values whose masks match, pushes them into the views and runs the three included
 * bindings last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.comments.CommentsTabLayoutView;
import com.jalvevel.manager.ui.shared.BindingAdapters;
import com.jalvevel.manager.ui.shared.ViewSwitcher;
import ui.callbacks.IndexedClickListener;
import app.comments.driver2.CommentsPresenter;
import app.dialog.DialogState;
import app.dialog.DriverViewModel;
import app.dialog.StateHolder;
import drivers.PriorityFlagViewModel;
import app.filter2.FilterBadgeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import me.tatarka.bindingcollectionadapter2.BindingViewPager2Adapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Passes itself to IndexedClickListener as the ClickHandler, so onItemClick is the method that
 * handles the flag button listener.
 */
public class DriverCommentsBinding extends CommentsBinding implements IndexedClickListener.ClickHandler {
    // Views the base keeps under other names.
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarBinding headerBinding;
    public final ViewPager2 viewPager;
    public final ErrorViewBinding errorViewBinding;
    public final CommentsTabLayoutView tabLayout;
    // The bound variable, which setVariable sets (the base holds it under another name).
    public CommentsPresenter viewModel;

    // The setter the base declares; this binding names it differently.
    @Override
    public void setPresenter(CommentsPresenter presenter) {
        // Routing the base setter through setViewModel keeps the field assignment, the dirty bit,
        // the property notification and the rebind request in one place.
        setViewModel(presenter);
    }
    /**
     * Include table for the 12 binding slots: view slot 0 includes error_view into slot 9, slot 1
     * includes the collapsing toolbar layout into slot 7, and slot 4 includes the filter badge
     * menu item into slot 8.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views located by resource id rather than by binding tag; they land in slots 10 and 11 and
     * are handed to the base constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Pending-change bits, read and written only under synchronized(this): 1 header binding, 2
     * flag state, 4 priority, 8 items, 16 error view binding, 32 tabs visible, 64 page limit, 128
     * presenter, 256 full rebind.
     */
    public long mDirtyFlags;

    public final ViewSwitcher viewSwitcher;

    /**
     * Included filter badge binding from slot 8; it receives the presenter's filterBadgeViewModel
     * and is rebound at the end of each pass.
     */
    public final ViewModelBindingBase filterBadgeBinding;

    public final FrameLayout flagButton;

    /**
     * Flag icon whose visibility follows the priority observable and whose image follows the flag
     * state value.
     */
    public final ImageView mboundView1;

    /**
     * Created once in the constructor and attached to flagButton only in a pass where bit 256 is
     * set.
     */
    public final View.OnClickListener mCallback42;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"error_view"}, new int[]{9}, new int[]{R.layout.error_view});
        sIncludes.setIncludes(1, new String[]{"collapsing_toolbar_icon_and_subtitle"}, new int[]{7},
                new int[]{R.layout.collapsing_toolbar_icon_and_subtitle});
        sIncludes.setIncludes(4, new String[]{"filter_badge_menu_item"}, new int[]{8},
                new int[]{R.layout.filter_badge_menu_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view_driver_comments, 10);
        sViewsWithIds.put(R.id.loading_view_driver_comments, 11);
    }

    public DriverCommentsBinding(DataBindingComponent c, View v) {
        // mapBindings walks the root view and fills a 12-entry array using the include and id
        // tables, which the private constructor then unpacks by slot.
        this(c, v, ViewDataBinding.mapBindings(c, v, 12, sIncludes, sViewsWithIds));
    }

    private DriverCommentsBinding(DataBindingComponent c, View v, Object[] bindings) {
        // The 7 is the local field count and matches the slots 0 to 6 that onFieldChange
        // dispatches.
        super(c, v, 7, (AppBarLayout) bindings[1], (CollapsingToolbarBinding) bindings[7], (ViewPager2) bindings[3],
                (LinearLayout) bindings[10], (ErrorViewBinding) bindings[9], (ProgressBar) bindings[11],
                (CommentsTabLayoutView) bindings[2]);
        // Temporary value, replaced by invalidateAll at the end of the constructor.
        mDirtyFlags = -1L;
        this.appBarLayout = this.appBar;
        this.headerBinding = this.toolbar;
        this.viewPager = this.pager;
        this.errorViewBinding = this.errorView;
        this.tabLayout = this.tabs;
        appBarLayout.setTag(null);
        ViewDataBinding header = headerBinding;
        // Included bindings are registered as contained bindings only when the slot holds one.
        if (header != null) {
            setContainedBinding(header);
        }
        viewPager.setTag(null);
        ViewDataBinding errorView = errorViewBinding;
        if (errorView != null) {
            setContainedBinding(errorView);
        }
        viewSwitcher = (ViewSwitcher) bindings[0];
        viewSwitcher.setTag(null);
        ((LinearLayout) bindings[4]).setTag(null);
        filterBadgeBinding = (ViewModelBindingBase) bindings[8];
        if (filterBadgeBinding != null) {
            setContainedBinding(filterBadgeBinding);
        }
        flagButton = (FrameLayout) bindings[5];
        flagButton.setTag(null);
        mboundView1 = (ImageView) bindings[6];
        mboundView1.setTag(null);
        tabLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be retrieved from
        // that view.
        v.setTag(R.id.dataBinding, this);
        mCallback42 = new IndexedClickListener(this, 1);
        // Schedules the first pass with every value bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: bit 256 alone is enough, because every mask tested
            // in executeBindings contains it.
            mDirtyFlags = 256L;
        }
        // The children are invalidated too, so the executeBindingsOn calls at the end of the next
        // pass rebind them fully.
        headerBinding.invalidateAll();
        filterBadgeBinding.invalidateAll();
        errorViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i2) {
        // An unknown slot falls through and returns false, so nothing is marked dirty for it.
        switch (i) {
            default:
                break;
            case 6: {
                return onChangePageLimit((ObservableInt) o, i2);
            }
            case 5: {
                return onChangeTabsVisible((ObservableBoolean) o, i2);
            }
            case 4: {
                return onChangeErrorView((ErrorViewBinding) o, i2);
            }
            case 3: {
                return onChangeItems((androidx.databinding.ObservableArrayList) o, i2);
            }
            case 2: {
                return onChangeIsPriority((ObservableBoolean) o, i2);
            }
            case 1: {
                return onChangeFlagState((ObservableInt) o, i2);
            }
            case 0: {
                return onChangeHeader((CollapsingToolbarBinding) o, i2);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner l) {
        super.setLifecycleOwner(l);
        // Passes the same lifecycle owner to all three included bindings.
        headerBinding.setLifecycleOwner(l);
        filterBadgeBinding.setLifecycleOwner(l);
        errorViewBinding.setLifecycleOwner(l);
    }

    @Override
    public boolean setVariable(int i, Object o) {
        // Only variable id 13 is handled here; any other id returns false.
        if (13 == i) {
            setViewModel((CommentsPresenter) o);
            return true;
        }
        return false;
    }

    /**
     * Each onChange handler marks its bit only when the field id is 0 and returns true so the
     * change leads to a rebind; any other field id returns false and changes nothing.
     */
    private boolean onChangeTabsVisible(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeFlagState(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 16 appears in no mask in executeBindings; it only keeps hasPendingBindings true until a
     * pass runs executeBindingsOn on the children.
     */
    private boolean onChangeErrorView(ErrorViewBinding errorView, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeIsPriority(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangePageLimit(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeItems(androidx.databinding.ObservableArrayList observableList, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Like bit 16, bit 1 triggers no value re-read of its own; it only makes a pass run so the
     * included header binding is executed.
     */
    private boolean onChangeHeader(CollapsingToolbarBinding collapsingToolbar, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    // Forwards the flag button click to the presenter's click handler.
    @Override
    public final void onItemClick(int i, View v) {
        // The presenter is read at click time, so a later setViewModel changes the target without
        // touching the listener. A null presenter or priorityFlag makes the click do nothing.
        CommentsPresenter presenter = this.viewModel;
        if (presenter != null) {
            PriorityFlagViewModel priorityFlagViewModel = presenter.priorityFlag;
            if (priorityFlagViewModel != null) {
                Function0<Unit> clickHandler = priorityFlagViewModel.clickHandler;
                // An unassigned clickHandler makes the click throw Kotlin's
                // UninitializedPropertyAccessException instead of being ignored.
                if (clickHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clickHandler");
                    throw null;
                }
                clickHandler.invoke();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CommentsPresenter currentViewModel = this.viewModel;
        boolean currentPriority;
        boolean tabsVisible;
        DialogState errorState;
        StateHolder viewState;
        FilterBadgeViewModel filterBadge;
        int flagState;
        androidx.databinding.ObservableArrayList items;
        int currentPageLimit;
        DriverViewModel header;
        // 0x1ee is bits 2, 4, 8, 32, 64, 128 and 256, which is every bit except the
        // included-binding bits 1 and 16. When only those are pending, all locals keep their
        // defaults and the pass only runs the children.
        if ((0x1eeL & dirtyFlags) != 0L) {
            // priorityFlag is only fetched when the flag state (2), the priority (4), the
            // presenter (128) or a full rebind (256) is pending.
            if ((dirtyFlags & 0x186L) != 0L) {
                PriorityFlagViewModel priorityFlagViewModel;
                if (currentViewModel != null) {
                    priorityFlagViewModel = currentViewModel.priorityFlag;
                } else {
                    priorityFlagViewModel = null;
                }
                if ((dirtyFlags & 0x182L) != 0L) {
                    ObservableInt flagStateField;
                    if (priorityFlagViewModel != null) {
                        flagStateField = priorityFlagViewModel.flagObservable;
                    } else {
                        flagStateField = null;
                    }
                    // updateRegistration moves local slot 1 onto the current observable, so a
                    // later set() on it reaches onChangeFlagState; a null field leaves the slot
                    // without an observable.
                    updateRegistration(1, flagStateField);
                    if (flagStateField != null) {
                        flagState = flagStateField.get();
                    } else {
                        flagState = 0;
                    }
                } else {
                    flagState = 0;
                }
                if ((dirtyFlags & 0x184L) != 0L) {
                    ObservableBoolean isPriorityField;
                    if (priorityFlagViewModel != null) {
                        isPriorityField = priorityFlagViewModel.priorityObservable;
                    } else {
                        isPriorityField = null;
                    }
                    updateRegistration(2, isPriorityField);
                    if (isPriorityField != null) {
                        currentPriority = isPriorityField.get();
                    } else {
                        currentPriority = false;
                    }
                } else {
                    currentPriority = false;
                }
            } else {
                currentPriority = false;
                flagState = 0;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                if (currentViewModel != null) {
                    items = currentViewModel.items;
                } else {
                    items = null;
                }
                // The list itself is registered on slot 3, so list changes set bit 8 and reach the
                // pager adapter call below.
                updateRegistration(3, items);
            } else {
                items = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                ObservableBoolean tabsVisibleField;
                if (currentViewModel != null) {
                    tabsVisibleField = currentViewModel.tabsVisible;
                } else {
                    tabsVisibleField = null;
                }
                updateRegistration(5, tabsVisibleField);
                if (tabsVisibleField != null) {
                    tabsVisible = tabsVisibleField.get();
                } else {
                    tabsVisible = false;
                }
            } else {
                tabsVisible = false;
            }
            // These four presenter fields are plain references, not observables, so only bit 128
            // or 256 refreshes them.
            if ((dirtyFlags & 0x180L) != 0L && currentViewModel != null) {
                errorState = currentViewModel.errorState;
                viewState = currentViewModel.viewState;
                header = currentViewModel.driverViewModel;
                filterBadge = currentViewModel.filterBadgeViewModel;
            } else {
                header = null;
                filterBadge = null;
                errorState = null;
                viewState = null;
            }
            // Example: pageLimit.set(3) sets bit 64. Then 0x1ee matches but only the 0x1c0 branch
            // reads a value, and the only view call is setOffscreenPageLimit(3).
            if ((dirtyFlags & 0x1c0L) != 0L) {
                ObservableInt pageLimitField;
                if (currentViewModel != null) {
                    pageLimitField = currentViewModel.pageLimit;
                } else {
                    pageLimitField = null;
                }
                updateRegistration(6, pageLimitField);
                if (pageLimitField != null) {
                    currentPageLimit = pageLimitField.get();
                } else {
                    currentPageLimit = 0;
                }
            } else {
                currentPageLimit = 0;
            }
        } else {
            currentPriority = false;
            filterBadge = null;
            currentPageLimit = 0;
            header = null;
            tabsVisible = false;
            errorState = null;
            viewState = null;
            flagState = 0;
            items = null;
        }
        // These header offsets and the flag button listener never depend on the presenter, so they
        // are applied only on a full rebind.
        if ((0x100L & dirtyFlags) != 0L) {
            headerBinding.setStartOffset(100);
            headerBinding.setEndOffset(105);
            flagButton.setOnClickListener(mCallback42);
        }
        // With a null presenter, null is passed to all four children, clearing their bound state.
        if ((0x180L & dirtyFlags) != 0L) {
            headerBinding.setViewModel(header);
            errorViewBinding.setViewModel(errorState);
            viewSwitcher.setViewSwitcherViewModel(viewState);
            filterBadgeBinding.setViewModel(filterBadge);
        }
        if ((0x1c0L & dirtyFlags) != 0L) {
            viewPager.setOffscreenPageLimit(currentPageLimit);
        }
        if ((0x188L & dirtyFlags) != 0L) {
            // Each pager page is bound through the comments_list layout with the list item set as
            // variable 13.
            BindingViewPager2Adapters.setAdapter(viewPager, ItemBinding.of(13, R.layout.comments_list), items, null, null,
                    null, null);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            // Priority and flag state have separate masks, so a change to one does not touch the
            // other property of the icon.
            BindingAdapters.setVisible(mboundView1, currentPriority);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            BindingAdapters.setImage(mboundView1, flagState);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            BindingAdapters.setVisible(tabLayout, tabsVisible);
        }
        // The children run after their view models were set above, so they bind the new values in
        // the same pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(filterBadgeBinding);
        executeBindingsOn(errorViewBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding counts as pending if its own bits or any child's bits are set.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (filterBadgeBinding.hasPendingBindings()) {
            return true;
        }
        if (errorViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(CommentsPresenter vm) {
        this.viewModel = vm;
        synchronized (this) {
            // Bit 128 is in every mask, so each presenter-derived value is re-read and each
            // registration moves to the new presenter's observables.
            mDirtyFlags |= 128;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
