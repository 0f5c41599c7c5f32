/*
 * Binds an OverviewPresenter to the overview screen. The screen has an app bar with an included
 * collapsing toolbar, a pull-to-refresh RecyclerView of items, a ViewSwitcher, and included
 * loading, error and context-selection preview layouts. setViewModel marks bit 0x8, a change to
 * the presenter's items list marks 0x4 and invalidateAll marks 0x10. executeBindings reads the
 * presenter's fields once, applies each group whose mask matches, then runs the four included
 * bindings. Tapping the context preview asks the presenter's dialogPresenter to show the context
 * selector. Lifecycle owner, invalidation and pending-work checks are all forwarded to the
 * included bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import app.overview.binding.OverviewItemLayoutBinder;
import ui.callbacks.IndexedClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.overview.OverviewPresenter;
import com.jalvevel.manager.ui.shared.SwipeRefreshLayoutWithRefreshCallback;
import com.jalvevel.manager.ui.shared.ViewSwitcher;
import app.contexts2.ContextsState;
import app.contexts2.ContextsSwitcherInteractor;
import app.dialog.DialogState;
import app.dialog.ScrollFadeController;
import app.dialog.StateHolder;
import app.root.UiEvent2;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class OverviewBinding extends OverviewFragmentBinding implements IndexedClickListener.ClickHandler {
    // Views the base keeps under other names.
    public final SwipeRefreshLayoutWithRefreshCallback refreshLayout;
    public final CollapsingToolbarBinding3 toolbarBinding;

    public static final IncludedLayouts INCLUDES;

    static {
        // Ten slots; each setIncludes names the parent slot first (0 root, 1 view switcher, 2 app
        // bar, 5 loading container) and then the slot where the included binding is stored (9, 8,
        // 6, 7).
        INCLUDES = new IncludedLayouts(10);
        INCLUDES.setIncludes
                (0, new String[]{"context_current_selection_preview_item"}, new int[]{9}, new int[]{R.layout.context_current_selection_preview_item});
        INCLUDES.setIncludes
                (1, new String[]{"error_view"}, new int[]{8}, new int[]{R.layout.error_view});
        INCLUDES.setIncludes
                (2, new String[]{"collapsing_toolbar_menu"}, new int[]{6}, new int[]{R.layout.collapsing_toolbar_menu});
        INCLUDES.setIncludes
                (5, new String[]{"loading_overview_view"}, new int[]{7}, new int[]{R.layout.loading_overview_view});
    }

    /**
     * Bits: 0x1 toolbar binding changed (slot 0), 0x2 error binding changed (slot 1), 0x4 items
     * list changed (slot 2), 0x8 presenter set, 0x10 full rebind. 0x1c covers 0x4, 0x8 and 0x10,
     * and 0x18 covers 0x8 and 0x10. 0x1 and 0x2 match no mask, so on their own they only lead to
     * the child passes at the end.
     */
    public long dirtyFlags = -1;

    public final ViewSwitcher viewSwitcher;
    public final AbstractHolderBinding contextSelectionPreview;
    public final BaseBinding loadingOverview;
    public final android.view.View.OnClickListener clickListener;

    public OverviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, null));
    }

    private OverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (AppBarLayout) bindings[2]
                , (CollapsingToolbarBinding3) bindings[6]
                , (RecyclerView) bindings[4]
                , (SwipeRefreshLayoutWithRefreshCallback) bindings[3]
                , (ErrorViewBinding) bindings[8]
                , (FrameLayout) bindings[5]
        );
        appBarLayout.setTag(null);
        // The base keeps the swipe layout as swipeRefresh and the collapsing toolbar binding as
        // errorViewBinding; these two fields refer to the same objects under clearer names.
        this.refreshLayout = this.swipeRefresh;
        this.toolbarBinding = this.errorViewBinding;
        setContainedBinding(this.toolbarBinding);
        recyclerView.setTag(null);
        refreshLayout.setTag(null);
        // errorView is the base's field for the included error_view binding, registered here as
        // contained like the others.
        setContainedBinding(this.errorView);
        loadingContainer.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        this.contextSelectionPreview = (AbstractHolderBinding) bindings[9];
        setContainedBinding(this.contextSelectionPreview);
        this.viewSwitcher = (ViewSwitcher) bindings[1];
        this.viewSwitcher.setTag(null);
        this.loadingOverview = (BaseBinding) bindings[7];
        setContainedBinding(this.loadingOverview);
        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x10 is enough, because every mask in executeBindings includes it.
            dirtyFlags = 0x10L;
        }
        // Each included binding keeps its own flags and has to be invalidated too, or its views
        // would keep stale values.
        toolbarBinding.invalidateAll();
        loadingOverview.invalidateAll();
        errorView.invalidateAll();
        contextSelectionPreview.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        loadingOverview.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
        contextSelectionPreview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingOverview.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (contextSelectionPreview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 13 maps to the presenter; it goes through setViewModel so the 0x8 bit is marked.
        if (13 == variableId) {
            setViewModel((OverviewPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OverviewPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // executeBindings registers slot 2 for the items list; slots 0 and 1 set bits that no mask
        // in executeBindings reads.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarBinding((CollapsingToolbarBinding3) object, fieldId);
            case 1:
                return onChangeErrorView((ErrorViewBinding) object, fieldId);
            case 2:
                return onChangeCommentItem((DiffObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarBinding(CollapsingToolbarBinding3 ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorView(ErrorViewBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCommentItem(DiffObservableList CommentItem, int fieldId) {
        // With 0x4 alone, the presenter's fields are re-read and the adapter is reset, but the
        // 0x18 group is skipped, so toolbar state, refresh handler, error view and switcher stay
        // as they are.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OverviewPresenter viewModel = this.viewModel;
        DialogState overviewStore = null;
        ContextsState overviewState0Context = null;
        StateHolder overviewState = null;
        ScrollFadeController overviewState0 = null;
        ContextsSwitcherInteractor tracker = null;
        DiffObservableList commentItem = null;

        // Example: a new presenter gives 0x8, which matches 0x1c and 0x18 but not 0x10, so
        // everything except the title and the preview click listener is rebound. A null presenter
        // leaves every value read here null.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                overviewStore = viewModel.refresher;
                overviewState = viewModel.viewSwitcher;
                overviewState0 = viewModel.scrollFadeController;
                tracker = viewModel.contextsSwitcherInteractor;
                commentItem = viewModel.items;
            }
            // Moves slot 2's listener to the current items list; the previous list is no longer
            // observed, and a null list clears the slot.
            updateRegistration(2, commentItem);
            // The context state is reached through the interactor, so it stays null when the
            // presenter has no interactor.
            if (tracker != null) {
                overviewState0Context = tracker.state;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The title is a fixed string resource, so it is set only on the full pass.
            toolbarBinding.setTitle(getRoot().getResources().getString(R.string.toolbar_title_overview));
            this.contextSelectionPreview.getRoot().setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            toolbarBinding.setState(overviewState0);
            // The presenter itself is the refresh handler, so pull-to-refresh reaches it directly;
            // a null presenter is passed on as null.
            refreshLayout.setPullToRefreshHandler(viewModel);
            errorView.setViewModel(overviewStore);
            contextSelectionPreview.setViewModel(overviewState0Context);
            viewSwitcher.setViewSwitcherViewModel(overviewState);
        }
        // Runs on list, presenter or full changes; a null presenter passes a null list to the
        // adapter.
        if ((dirtyFlags & 0x1cL) != 0) {
            // A new ItemBinding is built on every matching pass.
            BindingRecyclerViewAdapters.setAdapter(recyclerView, ItemBinding.of(OverviewItemLayoutBinder.instance), commentItem, null, null, null, null);
        }
        // The included bindings run after this pass, so they pick up the state, view models and
        // title just set on them.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(loadingOverview);
        executeBindingsOn(errorView);
        executeBindingsOn(contextSelectionPreview);
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Reads the presenter at click time and passes its contextsSwitcherInteractor in a
        // ShowContextSelector event; with no presenter, the tap does nothing.
        OverviewPresenter viewModel = this.viewModel;
        boolean hasPresenter = (viewModel != null);

        if (hasPresenter) {
            viewModel.dialogPresenter.handleEvent(new UiEvent2.ShowContextSelector(viewModel.contextsSwitcherInteractor));
        }
    }
}
