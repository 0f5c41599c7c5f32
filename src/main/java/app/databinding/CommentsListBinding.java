/*
 * Binds a tabbed comments screen to a CommentsTabsPresenter. The screen has an app bar with an
 * included collapsing toolbar, a tab layout, a ViewPager2 of tab pages, a view switcher, and
 * included context-preview, filter-badge and error views. setViewModel and onFieldChange only set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock, reads only the presenter fields whose bits are set, re-registers those observables,
 * pushes the values into the views and finally flushes the four included bindings. A tap on the
 * context preview card reaches onItemClick, which opens the context selector.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.comments.CommentsTabLayoutView;
import com.jalvevel.manager.ui.comments.CommentsTabsPresenter;
import com.jalvevel.manager.ui.shared.ObservableFieldAdapter;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import com.jalvevel.manager.ui.shared.ViewSwitcher;

import ui.callbacks.IndexedClickListener;
import app.contexts2.ContextsState;
import app.contexts2.ContextsSwitcherInteractor;
import app.filter2.FilterBadgeViewModel;
import app.root.UiEvent2;
import app.dialog.ScrollFadeController;
import app.dialog.DialogState;
import app.dialog.StateHolder;
import app.comment2.UnreadCount;

import me.tatarka.bindingcollectionadapter2.BindingViewPager2Adapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CommentsListBinding extends CommentsTabBinding implements IndexedClickListener.ClickHandler {
    // Views the base keeps under other names.
    public final ViewDataBinding collapsingToolbar;
    /**
     * Same view as the base's container field: slot 6, the frame that holds the error view
     * include.
     */
    public final FrameLayout frameLayout;
    /**
     * Bound variable set by setViewModel and null until then; every read of it in this class
     * checks for null first.
     */
    public CommentsTabsPresenter presenter;

    /**
     * Twelve view slots. Each setIncludes call names the slot whose layout holds an include and
     * the slot that receives the included binding: root slot 0 holds the context preview (10), app
     * bar slot 2 the collapsing toolbar (7), slot 5 the filter badge (8) and container slot 6 the
     * error view (9).
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    /**
     * Views located by id rather than by binding tag; the comments loading view goes into slot 11.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * One bit per reason to rebind: 0x1 to 0x40 for observed fields 0 to 6, 0x80 for a new
     * presenter and 0x100 for a full invalidation. The initial -1 is replaced when the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final AbstractHolderBinding contextSelectionPreview;
    public final ViewSwitcher viewSwitcher;
    public final ViewModelBindingBase filterBadge;
    public final ErrorViewBinding errorView;
    /**
     * Click listener for the context preview card, attached once during the full-invalidation
     * pass.
     */
    public final View.OnClickListener mCallback1;

    static {
        sIncludes.setIncludes(0, new String[]{"context_current_selection_preview_item"}, new int[]{10}, new int[]{R.layout.context_current_selection_preview_item});
        sIncludes.setIncludes(2, new String[]{"collapsing_toolbar_menu"}, new int[]{7}, new int[]{R.layout.collapsing_toolbar_menu});
        sIncludes.setIncludes(5, new String[]{"filter_badge_menu_item"}, new int[]{8}, new int[]{R.layout.filter_badge_menu_item});
        sIncludes.setIncludes(6, new String[]{"error_view"}, new int[]{9}, new int[]{R.layout.error_view});
        (sViewsWithIds = new SparseIntArray()).put(R.id.loading_view_comments_tabs, 11);
    }

    public CommentsListBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings walks the inflated tree once and returns the 12 slots that sIncludes and
        // sViewsWithIds describe.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private CommentsListBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 7 is the number of observed fields, ids 0 to 6 in onFieldChange. The base receives
        // the app bar (slot 2), toolbar include (7), pager (4), container (6), loading view (11)
        // and tab layout (3).
        super(dataBindingComponent, view, 7, (AppBarLayout) array[2], (CollapsingToolbarBinding3) array[7], (ViewPager2) array[4], (FrameLayout) array[6], (ProgressBar) array[11], (CommentsTabLayoutView) array[3]);
        this.collapsingToolbar = (ViewDataBinding) array[7];
        this.frameLayout = this.container;
        // Each mapped view's tag is cleared after mapBindings has used it to locate the view.
        this.appBarLayout.setTag(null);
        final ViewDataBinding binding = this.collapsingToolbar;
        if (binding != null) {
            // Registers the include as a child of this binding, so this binding's rebind
            // scheduling covers it.
            setContainedBinding(binding);
        }
        this.viewPager.setTag(null);
        this.frameLayout.setTag(null);
        ((LinearLayout) array[0]).setTag(null);
        this.contextSelectionPreview = (AbstractHolderBinding) array[10];
        if (this.contextSelectionPreview != null) {
            setContainedBinding(this.contextSelectionPreview);
        }
        this.viewSwitcher = (ViewSwitcher) array[1];
        this.viewSwitcher.setTag(null);
        ((FrameLayout) array[5]).setTag(null);
        this.filterBadge = (ViewModelBindingBase) array[8];
        if (this.filterBadge != null) {
            setContainedBinding(this.filterBadge);
        }
        this.errorView = (ErrorViewBinding) array[9];
        if (this.errorView != null) {
            setContainedBinding(this.errorView);
        }
        this.tabLayout.setTag(null);
        // Lets the binding be found again later from its root view through the data-binding tag.
        view.setTag(R.id.dataBinding, this);
        this.mCallback1 = new IndexedClickListener(this, 1);
        // Sets the full-pass bit, so the first executeBindings pushes every value.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        this.collapsingToolbar.invalidateAll();
        this.filterBadge.invalidateAll();
        this.errorView.invalidateAll();
        this.contextSelectionPreview.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = true;
        switch (n) {
            case 0: {
                final CollapsingToolbarBinding3 toolbarBinding = (CollapsingToolbarBinding3) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                final ObservableArrayList tabs = (ObservableArrayList) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                final ObservableField tabsVisible = (ObservableField) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                final ObservableInt selectedTabPosition = (ObservableInt) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                final ObservableBoolean showsTabs = (ObservableBoolean) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                final ObservableInt offscreenPageLimit = (ObservableInt) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                final ObservableFieldAdapter unreadCount = (ObservableFieldAdapter) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.collapsingToolbar.setLifecycleOwner(lifecycleOwner);
        this.filterBadge.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
        this.contextSelectionPreview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (13 == n) {
            this.setViewModel((CommentsTabsPresenter) o);
            return b;
        }
        b = false;
        return b;
    }

    @Override
    public void setViewModel(final CommentsTabsPresenter viewModel) {
        this.presenter = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        final CommentsTabsPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.appServiceHelpers.getViewComponent().handleEvent(new UiEvent2.ShowContextSelector(presenter.contextsSwitcherPresenter));
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CommentsTabsPresenter presenter = this.presenter;
        boolean tabsVisible;
        int selectedTabPosition;
        StateHolder viewSwitcherState;
        FilterBadgeViewModel filterBadgeUpdater;
        ContextsState contextState;
        boolean showsTabs;
        int offscreenPageLimit;
        ObservableArrayList tabs;
        ObservableField unreadCount;
        DialogState errorState;
        ScrollFadeController toolbarModel;
        // 0x1FE is every bit except 0x1. A change reported only for field 0 skips reading the
        // presenter, every local keeps its empty default, and no view block below runs apart from
        // the include flush.
        if ((0x1FEL & mDirtyFlags) != 0x0L) {
            // Each mask is the field's own bit plus 0x80 and 0x100. A field is therefore reread
            // when it changed, when the presenter was replaced, or on a full pass; for example
            // 0x182 is 0x100 | 0x80 | 0x2 for the tabs list.
            if ((mDirtyFlags & 0x182L) != 0x0L) {
                if (presenter != null) {
                    tabs = presenter.tabs;
                } else {
                    tabs = null;
                }
                // Moves the listener for field id 1 to the current list, or drops it when the list
                // is null, so later list changes reach onFieldChange as id 1.
                this.updateRegistration(1, tabs);
            } else {
                tabs = null;
            }
            if ((mDirtyFlags & 0x184L) != 0x0L) {
                ObservableField tabsVisibleField;
                if (presenter != null) {
                    tabsVisibleField = presenter.tabsVisible;
                } else {
                    tabsVisibleField = null;
                }
                this.updateRegistration(2, tabsVisibleField);
                // safeUnbox turns a missing field or a null Boolean into false, which collapses
                // the app bar below.
                tabsVisible = ViewDataBinding.safeUnbox(tabsVisibleField != null ? (Boolean) tabsVisibleField.get() : null);
            } else {
                tabsVisible = false;
            }
            if ((mDirtyFlags & 0x188L) != 0x0L) {
                ObservableInt selectedTabPositionField;
                if (presenter != null) {
                    selectedTabPositionField = presenter.selectedTabPosition;
                } else {
                    selectedTabPositionField = null;
                }
                this.updateRegistration(3, selectedTabPositionField);
                if (selectedTabPositionField != null) {
                    selectedTabPosition = selectedTabPositionField.get();
                } else {
                    // With no presenter or no field, position 0 is used.
                    selectedTabPosition = 0;
                }
            } else {
                selectedTabPosition = 0;
            }
            // The models for the included bindings change only with the presenter itself, so this
            // block uses the bare 0x80 | 0x100 mask and registers no listener.
            if ((mDirtyFlags & 0x180L) != 0x0L) {
                ContextsSwitcherInteractor contextsSwitcher;
                if (presenter != null) {
                    contextsSwitcher = presenter.contextsSwitcherPresenter;
                    errorState = presenter.retryHelper;
                    viewSwitcherState = presenter.tabsViewState;
                    toolbarModel = presenter.toolbarModel;
                    filterBadgeUpdater = presenter.filterBadgeUpdater;
                } else {
                    contextsSwitcher = null;
                    viewSwitcherState = null;
                    toolbarModel = null;
                    errorState = null;
                    filterBadgeUpdater = null;
                }
                // The context preview gets the switcher's state, not the switcher; the state is
                // null when either one is missing.
                contextState = contextsSwitcher != null ? contextsSwitcher.state : null;
            } else {
                contextState = null;
                viewSwitcherState = null;
                toolbarModel = null;
                errorState = null;
                filterBadgeUpdater = null;
            }
            if ((mDirtyFlags & 0x190L) != 0x0L) {
                ObservableBoolean showsTabsField;
                if (presenter != null) {
                    showsTabsField = presenter.showsTabs;
                } else {
                    showsTabsField = null;
                }
                this.updateRegistration(4, showsTabsField);
                if (showsTabsField != null) {
                    showsTabs = showsTabsField.get();
                } else {
                    showsTabs = false;
                }
            } else {
                showsTabs = false;
            }
            if ((mDirtyFlags & 0x1A0L) != 0x0L) {
                ObservableInt offscreenPageLimitField;
                if (presenter != null) {
                    // Field 5 follows the presenter's selectedTabIndex, whose value becomes the
                    // pager's offscreen page limit further down.
                    offscreenPageLimitField = presenter.selectedTabIndex;
                } else {
                    offscreenPageLimitField = null;
                }
                this.updateRegistration(5, offscreenPageLimitField);
                if (offscreenPageLimitField != null) {
                    offscreenPageLimit = offscreenPageLimitField.get();
                } else {
                    offscreenPageLimit = 0;
                }
            } else {
                offscreenPageLimit = 0;
            }
            if ((mDirtyFlags & 0x1C0L) != 0x0L) {
                if (presenter != null) {
                    unreadCount = presenter.tabsAdapter;
                } else {
                    unreadCount = null;
                }
                // Field 6 follows the presenter's tabsAdapter field, which is handed to the tab
                // layout as is.
                this.updateRegistration(6, unreadCount);
                if (unreadCount != null) {
                    UnreadCount unread = (UnreadCount) unreadCount.get();
                }
            } else {
                unreadCount = null;
            }
        } else {
            // Nothing besides field 0 changed, so every output keeps its empty default.
            errorState = null;
            showsTabs = false;
            offscreenPageLimit = 0;
            unreadCount = null;
            selectedTabPosition = 0;
            contextState = null;
            viewSwitcherState = null;
            tabsVisible = false;
            toolbarModel = null;
            filterBadgeUpdater = null;
            tabs = null;
        }
        // Each apply block repeats its read mask, so a view is touched only when its value was
        // just read. Example: only field 3 changed, so the flags are 0x8. 0x1FE & 0x8 is nonzero,
        // only the 0x188 read runs, and only setCurrentItem is called here.
        if ((mDirtyFlags & 0x184L) != 0x0L) {
            this.appBarLayout.setExpanded(tabsVisible);
        }
        if ((mDirtyFlags & 0x180L) != 0x0L) {
            ((CollapsingToolbarBinding4) this.collapsingToolbar).setState(toolbarModel);
            this.contextSelectionPreview.setViewModel(contextState);
            this.viewSwitcher.setViewSwitcherViewModel(viewSwitcherState);
            this.filterBadge.setViewModel(filterBadgeUpdater);
            this.errorView.setViewModel(errorState);
        }
        if ((mDirtyFlags & 0x188L) != 0x0L) {
            this.viewPager.setCurrentItem(selectedTabPosition);
        }
        if ((mDirtyFlags & 0x1A0L) != 0x0L) {
            this.viewPager.setOffscreenPageLimit(offscreenPageLimit);
        }
        if ((mDirtyFlags & 0x182L) != 0x0L) {
            // Replaces the pager adapter with one that binds each tab item as variable 13 of the
            // comments_list layout. With no presenter a null tabs list is passed.
            BindingViewPager2Adapters.setAdapter(this.viewPager, ItemBinding.of(13, R.layout.comments_list), tabs, null, null, null, null);
        }
        // Full pass only: the context preview's card gets mCallback1, so a tap on it ends in
        // onItemClick.
        if ((mDirtyFlags & 0x100L) != 0x0L) {
            ((CardBinding) this.contextSelectionPreview).card.setOnClickListener(this.mCallback1);
        }
        if ((mDirtyFlags & 0x190L) != 0x0L) {
            // Shows or hides the tab layout according to showsTabs, which is false when there is
            // no presenter.
            ViewBindingAdaptersKt.setVisibleOrGone(this.tabLayout, showsTabs);
        }
        if ((mDirtyFlags & 0x1C0L) != 0x0L) {
            this.tabLayout.setUnreadCount(unreadCount);
        }
        // The includes bind last, so they run with the models that were set earlier in this same
        // pass.
        executeBindingsOn(this.collapsingToolbar);
        executeBindingsOn(this.filterBadge);
        executeBindingsOn(this.errorView);
        executeBindingsOn(this.contextSelectionPreview);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
        }
        if (this.collapsingToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.filterBadge.hasPendingBindings()) {
            return true;
        }
        if (this.errorView.hasPendingBindings()) {
            return true;
        }
        return this.contextSelectionPreview.hasPendingBindings();
    }
}
