/*
 * Binds a comment list screen: a SingleCommentPresenter's commentItems list feeds the RecyclerView
 * adapter, while its viewState and retryHandler go to the view switcher and the included error
 * view. Setters and observable callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, updates only the
 * views whose mask matches, and then runs the two included bindings. The bits are 0x1 for a list
 * change, 0x2 for an error-view change, 0x4 for a new view model and 0x8 for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewSwitcher;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import comment.CommentItemBinder;
import comment.SingleCommentPresenter;
import app.dialog.DialogState;
import app.dialog.StateHolder;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class CommentsBinding2 extends RecyclerToolbarBinding {
    // Views the base keeps under other names.
    public final RecyclerView commentsList;
    public final ErrorViewBinding errorBar;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final BaseLayoutBinding loadingItem;
    public final ViewSwitcher viewSwitcher;
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 0x8 before
     * any binding pass.
     */
    public long dirtyFlags = -1;

    static {
        // Seven binding slots: slot 1 (the view switcher) includes error_view as slot 5, and slot
        // 3 (the container) includes loading_comment_item_view as slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"error_view"}, new int[]{5}, new int[]{R.layout.error_view});
        sIncludes.setIncludes(3, new String[]{"loading_comment_item_view"}, new int[]{4}, new int[]{R.layout.loading_comment_item_view});
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is looked up by id rather than by tag, and it lands in slot 6.
        sViewsWithIds.put(R.id.single_comment_toolbar, 6);
    }

    public CommentsBinding2(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills a 7-slot array from the inflated root, so each index used below
        // matches a slot number set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CommentsBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes 2 as the local field count, one slot for each of the two local field ids declared
        // further down.
        super(bindingComponent, root, 2, (RecyclerView) bindings[2], (ErrorViewBinding) bindings[5], (LinearLayout) bindings[3], (MaterialToolbar) bindings[6]);
        this.commentsList = this.recyclerView;
        this.errorBar = this.includeBar;
        this.commentsList.setTag(null);
        if (this.errorBar != null) {
            setContainedBinding(this.errorBar);
        }
        this.container.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.viewSwitcher = (ViewSwitcher) bindings[1];
        this.viewSwitcher.setTag(null);
        this.loadingItem = (BaseLayoutBinding) bindings[4];
        if (this.loadingItem != null) {
            setContainedBinding(this.loadingItem);
        }
        // Tagging the root with this binding lets data binding find this instance again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 lies inside both masks 0xd and 0xc, so the next pass
            // rebinds everything whatever bits were set before.
            dirtyFlags = 0x8L;
        }
        // Included bindings are invalidated too, since executeBindings only runs their pending
        // work.
        this.loadingItem.invalidateAll();
        this.errorBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id returns false, and a value of the wrong
        // type throws ClassCastException from the cast.
        if (13 == variableId) {
            this.setViewModel((SingleCommentPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeViewModelCommentItems(final DiffObservableList ViewModelCommentItems, final int fieldId) {
        switch (fieldId) {
            // Only fieldId ROOT (0) marks the binding dirty; any other field id returns false and
            // causes no rebind.
            case (ROOT): {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeErrorBar(final ErrorViewBinding ErrorBar, final int fieldId) {
        switch (fieldId) {
            case (ROOT): {
                synchronized (this) {
                    // 0x2 is in no mask in executeBindings, so it touches none of this class's
                    // views; it only keeps hasPendingBindings true until the next pass.
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Routes by the local slot an observable was registered under: slot 0 is the comment list
        // and slot 1 is the error bar.
        switch (localFieldId) {
            case (VIEWMODEL_COMMENTITEMS): {
                return this.onChangeViewModelCommentItems((DiffObservableList) object, fieldId);
            }
            case (ERROR_BAR): {
                return this.onChangeErrorBar((ErrorViewBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setViewModel(final SingleCommentPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is in both masks, so a new view model rebinds the list, the view state and
            // the retry handler.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    static final int ROOT = 0;
    /**
     * ROOT is compared with fieldId, while VIEWMODEL_COMMENTITEMS is a local field slot; the two
     * values are both 0 without clashing.
     */
    static final int VIEWMODEL_COMMENTITEMS = 0;

    static final int ERROR_BAR = 1;

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Included bindings get the same lifecycle owner so their observers follow it too.
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingItem.setLifecycleOwner(lifecycleOwner);
        this.errorBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DiffObservableList viewModelCommentItems = null;
        StateHolder viewModelViewState = null;
        SingleCommentPresenter viewModel = this.viewModel;
        DialogState viewModelRetryHandler = null;
        // Example: a list change alone gives 0x1, which passes 0xd but not 0xc, so only the
        // adapter is rebound; a new view model (0x4) passes both masks.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelCommentItems = viewModel.commentItems;
                }
                // Moves the listener to the current list in slot 0, so later list changes arrive
                // through onFieldChange as bit 0x1; with a null view model nothing stays
                // registered.
                updateRegistration(VIEWMODEL_COMMENTITEMS, viewModelCommentItems);
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelViewState = viewModel.viewState;
                }
                if (viewModel != null) {
                    viewModelRetryHandler = viewModel.retryHandler;
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A new ItemBinding is built on every items rebind; null items are passed straight
            // through.
            BindingRecyclerViewAdapters.setAdapter(this.commentsList, ItemBinding.of(CommentItemBinder.INSTANCE), viewModelCommentItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null view model passes null to both the error bar and the view switcher.
            this.errorBar.setViewModel(viewModelRetryHandler);
            this.viewSwitcher.setViewSwitcherViewModel(viewModelViewState);
        }
        // Included bindings run after this binding's own views are updated.
        executeBindingsOn(this.loadingItem);
        executeBindingsOn(this.errorBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or either included binding still has dirty work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.loadingItem.hasPendingBindings()) {
            return true;
        }
        if (this.errorBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
