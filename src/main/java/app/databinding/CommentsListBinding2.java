/*
 * Binds a paged comments screen to a CommentsListPresenter. The screen has a swipe-refresh
 * wrapper, a view switcher fed by the presenter's view state, an included error view, three
 * included loading placeholders, a paged RecyclerView and two empty-state containers with opposite
 * visibility. The included error binding is local field 0 and the presenter's pagedList LiveData
 * is field 1. Their changes, setVariable and invalidateAll each set a dirty bit, and
 * executeBindings rebinds only the parts whose bits are set, then flushes the four included
 * bindings. Bits are 0x1 error view, 0x2 paged list, 0x4 presenter and 0x8 full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvevel.manager.ui.comments.CommentsListPresenter;
import com.jalvevel.manager.ui.shared.SwipeRefreshLayoutWithRefreshCallback;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import com.jalvevel.manager.ui.shared.ViewSwitcher;

import ui.callbacks.IndexedClickListener;
import app.comment2.CommentsFilterType;
import app.comments2.CommentItemBinder;
import app.dialog.DialogState;
import app.dialog.DiffableItem;
import app.dialog.ItemDiffCallback;
import app.observer.ObserverRegistry;
import androidx.paging.PagedList;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.PagedBindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import app.dialog.StateHolder;

public class CommentsListBinding2 extends ListLayoutBinding implements
        IndexedClickListener.ClickHandler {
    // Views the base keeps under other names.
    public final Object swipeRefresh;
    public final Object errorView;
    public final Object recyclerView;
    public final Object loadingContainer;
    // The bound variable, which setVariable sets (the base holds it under another name).
    public CommentsListPresenter viewModel;

    /**
     * Slot 0, the root, includes error_view as binding 10, and slot 3, the loading container,
     * includes three loading_comment_item_view copies as bindings 7, 8 and 9. The empty view is
     * found by id into slot 11.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES.setIncludes(0, new String[]{"error_view"},
                new int[]{10}, new int[]{com.jalvevel.manager.R.layout.error_view});
        INCLUDES.setIncludes(3, new String[]{"loading_comment_item_view", "loading_comment_item_view",
                        "loading_comment_item_view"},
                new int[]{7, 8, 9},
                new int[]{com.jalvevel.manager.R.layout.loading_comment_item_view,
                        com.jalvevel.manager.R.layout.loading_comment_item_view,
                        com.jalvevel.manager.R.layout.loading_comment_item_view});
        VIEWS_WITH_IDS.put(com.jalvevel.manager.R.id.empty_view_comments_list, 11);
    }

    public final ViewSwitcher viewSwitcher;
    public final BaseLayoutBinding loadingItemOne;
    public final BaseLayoutBinding loadingItemTwo;
    public final BaseLayoutBinding loadingItemThree;
    public final LinearLayout filterEmptyContainer;
    public final TextView emptyStateText;
    public final LinearLayout emptyStateContainer;
    public final View.OnClickListener retryClickListener;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x8.
     */
    public long mDirtyFlags = -1L;

    public CommentsListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private CommentsListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the base its views by slot: 1 swipe refresh, 11 empty view, 10 error binding, 2
        // list and 3 loading container. Two local fields are observed.
        super(bindingComponent, root, 2, (SwipeRefreshLayoutWithRefreshCallback) bindings[1],
                (NestedScrollView) bindings[11], (ErrorViewBinding) bindings[10],
                (RecyclerView) bindings[2], (LinearLayout) bindings[3]);

        // These aliases read the base's fields as Object, so every later use casts back to the
        // concrete type.
        this.swipeRefresh = this.primaryView;
        this.errorView = this.tertiaryView;
        this.recyclerView = this.quaternaryView;
        this.loadingContainer = this.footerView;
        ((SwipeRefreshLayoutWithRefreshCallback) this.swipeRefresh).setTag(null);
        // Marking each included binding as contained makes its rebind requests go through this
        // binding instead of running on their own.
        ViewDataBinding errorViewBinding = (ErrorViewBinding) this.errorView;
        if (errorViewBinding != null) {
            setContainedBinding(errorViewBinding);
        }
        ((RecyclerView) this.recyclerView).setTag(null);
        ((LinearLayout) this.loadingContainer).setTag(null);
        this.viewSwitcher = (ViewSwitcher) bindings[0];
        this.viewSwitcher.setTag(null);
        this.loadingItemOne = (BaseLayoutBinding) bindings[7];
        if (this.loadingItemOne != null) {
            setContainedBinding(this.loadingItemOne);
        }
        this.loadingItemTwo = (BaseLayoutBinding) bindings[8];
        if (this.loadingItemTwo != null) {
            setContainedBinding(this.loadingItemTwo);
        }
        this.loadingItemThree = (BaseLayoutBinding) bindings[9];
        if (this.loadingItemThree != null) {
            setContainedBinding(this.loadingItemThree);
        }
        this.filterEmptyContainer = (LinearLayout) bindings[4];
        this.filterEmptyContainer.setTag(null);
        this.emptyStateText = (TextView) bindings[5];
        this.emptyStateText.setTag(null);
        this.emptyStateContainer = (LinearLayout) bindings[6];
        this.emptyStateContainer.setTag(null);
        root.setTag(com.jalvevel.manager.R.id.dataBinding, this);

        // Only one click source exists, id 1, and it is attached to the empty-state text.
        retryClickListener = new IndexedClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Besides setting this binding's own full bit, each included binding is invalidated
            // too, because they refresh only when executeBindingsOn runs at the end of a pass.
            mDirtyFlags = 0x8L;
        }
        loadingItemOne.invalidateAll();
        loadingItemTwo.invalidateAll();
        loadingItemThree.invalidateAll();
        ((ErrorViewBinding) errorView).invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any included layout counts as pending for the whole screen.
        if (loadingItemOne.hasPendingBindings()) {
            return true;
        }
        if (loadingItemTwo.hasPendingBindings()) {
            return true;
        }
        if (loadingItemThree.hasPendingBindings()) {
            return true;
        }
        if (((ErrorViewBinding) errorView).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorView((ErrorViewBinding) object, fieldId);
            case 1:
                return onChangeViewModelPagedList((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorView(ErrorViewBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fires when the observed pagedList LiveData emits; bit 0x2 makes the next pass set the
     * adapter again with the new PagedList.
     */
    private boolean onChangeViewModelPagedList(LiveData ViewModelPagedList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on to every included binding so that each observes LiveData with the same owner
        // as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        loadingItemOne.setLifecycleOwner(lifecycleOwner);
        loadingItemTwo.setLifecycleOwner(lifecycleOwner);
        loadingItemThree.setLifecycleOwner(lifecycleOwner);
        ((ErrorViewBinding) errorView).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        if (13 == variableId) {
            // Stores the presenter in this class's own field, which executeBindings and
            // onItemClick read; bit 0x4 rebinds everything that depends on the presenter.
            viewModel = (CommentsListPresenter) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // viewModel
        CommentsListPresenter viewModel = (CommentsListPresenter) this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // viewModel.filterSubject
            ObserverRegistry<CommentsFilterType> viewModelFilterSubject = viewModel.filterSubject;

            if (viewModelFilterSubject != null) {
                viewModelFilterSubject.postValue(CommentsFilterType.ALL);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CommentsListPresenter viewModel = (CommentsListPresenter) this.viewModel;
        // 0xe keeps the list, presenter and full-invalidation bits, and any of them sets the
        // adapter again. Example: a pagedList emission alone gives dirtyFlags 0x2, so this value
        // is 0x2 while dirtyFlags & 0xc is 0.
        long itemsDirtyFlags = 0xeL & dirtyFlags;
        // viewModel.isNewFilter
        boolean viewModelIsNewFilter = false;
        StateHolder viewModelStringsHelper;
        boolean viewModelIsNewFilterInt1Boolean0;
        ItemDiffCallback<DiffableItem> viewModelDiffCallback;
        PagedList<DiffableItem> diffableItem;
        DialogState viewModelErrorViewModel;

        if (itemsDirtyFlags != 0) {
            // Presenter fields are read only when the presenter changed or everything is
            // invalidated. After a list-only emission they stay null and false, but the 0xc block
            // below is skipped, so they are never applied.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelIsNewFilter = viewModel.isNewFilter;
                    viewModelErrorViewModel = viewModel.errorHelper;
                    viewModelStringsHelper = viewModel.viewState;
                } else {
                    viewModelErrorViewModel = null;
                    viewModelStringsHelper = null;
                }
                // viewModel.isNewFilter == false
                viewModelIsNewFilterInt1Boolean0 = !viewModelIsNewFilter;
            } else {
                viewModelIsNewFilterInt1Boolean0 = false;
                viewModelErrorViewModel = null;
                viewModelStringsHelper = null;
            }
            LiveData<PagedList<DiffableItem>> viewModelPagedList;
            if (viewModel != null) {
                viewModelDiffCallback = viewModel.pagedListHolder;
                viewModelPagedList = viewModel.pagedList;
            } else {
                viewModelDiffCallback = null;
                viewModelPagedList = null;
            }
            // Registers field 1 on the current presenter's LiveData on every list-related pass,
            // dropping the observer on any earlier LiveData.
            updateLiveDataRegistration(1, viewModelPagedList);
            if (viewModelPagedList != null) {
                // read viewModel.pagedList.value
                diffableItem = viewModelPagedList.getValue();
            } else {
                diffableItem = null;
            }
        } else {
            viewModelIsNewFilterInt1Boolean0 = false;
            viewModelErrorViewModel = null;
            viewModelStringsHelper = null;
            viewModelDiffCallback = null;
            diffableItem = null;
        }
        // The presenter itself serves as the pull-to-refresh handler. isNewFilter true shows the
        // filter-empty container and hides the general empty state, and false does the opposite.
        if ((dirtyFlags & 0xcL) != 0) {
            ((SwipeRefreshLayoutWithRefreshCallback) this.swipeRefresh).setPullToRefreshHandler(viewModel);
            ((ErrorViewBinding) this.errorView).setViewModel(viewModelErrorViewModel);
            this.viewSwitcher.setViewSwitcherViewModel(viewModelStringsHelper);
            ViewBindingAdaptersKt.setVisibleOrGone(this.filterEmptyContainer, viewModelIsNewFilter);
            ViewBindingAdaptersKt.setVisibleOrGone(this.emptyStateContainer,
                    viewModelIsNewFilterInt1Boolean0);
        }
        if (itemsDirtyFlags != 0) {
            // A new ItemBinding is built on every such pass.
            RecyclerView list = (RecyclerView) this.recyclerView;
            // Wraps the shared CommentItemBinder in an ItemBinding and builds the async diff
            // config from the presenter's pagedListHolder callback; a null presenter passes null
            // for both the items and the callback.
            CommentItemBinder binder = CommentItemBinder.INSTANCE;
            PagedBindingRecyclerViewAdapters.setAdapter(list, ItemBinding.of(binder), diffableItem,
                    null, null, null, BindingRecyclerViewAdapters.toAsyncDifferConfig(viewModelDiffCallback));
        }
        // The retry listener depends on no bound value, so it is attached only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.emptyStateText.setOnClickListener(this.retryClickListener);
        }
        // Included layouts are flushed after this binding's own views, so their pending bits are
        // applied in the same pass.
        executeBindingsOn(loadingItemOne);
        executeBindingsOn(loadingItemTwo);
        executeBindingsOn(loadingItemThree);
        executeBindingsOn(((ErrorViewBinding) errorView));
    }

}
