/*
 * Binds a QuaneTiaPresenter's DiffObservableList to a RecyclerView, with dialog state going to an
 * included error view and view state going to a view switcher. The list is watched on local field
 * 0 and the error view binding on field 1. Their callbacks, setViewModel and invalidateAll set
 * bits in mDirtyFlags, and executeBindings uses those bits to rebuild the adapter and push dialog
 * and switcher state only when the matching bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewSwitcher;
import app.dialog.DialogState;
import app.dialog.StateHolder;
import quanetia.QuaneTiaPresenter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds an QuaneTiaPresenter to a list screen with a view switcher and an error view.
 * Dirty bits: 1 items state, 2 error view binding, 4 view model, 8 full rebind.
 */
public class QuaneTiaBinding extends ToolbarBinding {
    // Views the base keeps under other names.
    public final ErrorViewBinding contentBinding;
    // The bound variable, which setVariable sets (the base holds it under another name).
    public QuaneTiaPresenter viewModel;

    // The setter the base declares; this binding names it differently.
    @Override
    public void setPresenter(QuaneTiaPresenter presenter) {
        // Routing the base setter through setViewModel keeps the bit, notification and rebind
        // request together.
        setViewModel(presenter);
    }
    /**
     * Seven binding slots; view slot 1, the view switcher, includes error_view into slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Toolbar, content and loading views are found by resource id into slots 4, 5 and 6.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Read and written only under synchronized(this).
     */
    public long mDirtyFlags;

    public final ViewSwitcher viewSwitcher;

    public final RecyclerView recyclerView;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"error_view"}, new int[]{3}, new int[]{R.layout.error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.improve_all_driver_toolbar, 4);
        sViewsWithIds.put(R.id.content_view_improve_all_driver, 5);
        sViewsWithIds.put(R.id.loading_view_improve_all_driver, 6);
    }

    public QuaneTiaBinding(DataBindingComponent c, View v) {
        this(c, v, ViewDataBinding.mapBindings(c, v, 7, sIncludes, sViewsWithIds));
    }

    private QuaneTiaBinding(DataBindingComponent c, View v, Object[] bindings) {
        // Local field count 2 covers the items list on slot 0 and the error view binding on slot
        // 1.
        super(c, v, 2, (FrameLayout) bindings[5], (ErrorViewBinding) bindings[3], (MaterialToolbar) bindings[4],
                (FrameLayout) bindings[6]);
        // Temporary value, replaced by invalidateAll at the end of the constructor.
        mDirtyFlags = -1L;
        this.contentBinding = this.errorView;
        ViewDataBinding binding = contentBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        viewSwitcher = (ViewSwitcher) bindings[1];
        viewSwitcher.setTag(null);
        recyclerView = (RecyclerView) bindings[2];
        recyclerView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be retrieved from
        // that view.
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone makes both masks, 13 and 12, match in executeBindings.
            mDirtyFlags = 8;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i2) {
        // Unknown slots return false and mark nothing.
        switch (i) {
            case 1: {
                return onChangeErrorView((ErrorViewBinding) o, i2);
            }
            case 0: {
                return onChangeItemsState((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList) o, i2);
            }
            default:
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner l) {
        super.setLifecycleOwner(l);
        contentBinding.setLifecycleOwner(l);
    }

    @Override
    public boolean setVariable(int i, Object o) {
        // Only variable id 13 is accepted; any other id returns false.
        if (13 == i) {
            setViewModel((QuaneTiaPresenter) o);
            return true;
        }
        return false;
    }

    private boolean onChangeItemsState(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList itemsState, int i) {
        // Only field id 0 marks the list dirty; any other id is ignored.
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorView(ErrorViewBinding errorView, int i) {
        if (i == 0) {
            synchronized (this) {
                // Bit 2 is tested by no mask; it only keeps hasPendingBindings true so a pass runs
                // executeBindingsOn on the error view.
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Own bits first, then the included error view's.
        if (!contentBinding.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    public void setViewModel(QuaneTiaPresenter vm) {
        this.viewModel = vm;
        synchronized (this) {
            // Bit 4 is in both masks, so a new presenter refreshes the list registration, the
            // adapter, the dialog state and the view state.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing under the lock lets changes made during the pass schedule
            // another pass.
            this.mDirtyFlags = 0;
        }
        QuaneTiaPresenter viewModel = this.viewModel;
        // 13 is bits 8, 4 and 1: a full rebind, a new presenter or a list change.
        long itemsDirty = dirtyFlags & 13;
        DialogState errorMessages = null;
        StateHolder viewStateController;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList itemsState;
        if (itemsDirty != 0) {
            if (viewModel != null) {
                itemsState = viewModel.items;
            } else {
                itemsState = null;
            }
            updateRegistration(0, itemsState);
            // Example: a list change alone gives dirtyFlags 1, so itemsDirty is 1 but 1 & 12 is 0.
            // Dialog and view state are not read, the block below is skipped, and only the adapter
            // is refreshed.
            if ((dirtyFlags & 12) != 0 && viewModel != null) {
                errorMessages = viewModel.dialogState;
                viewStateController = viewModel.viewStateController;
            } else {
                viewStateController = null;
            }
        } else {
            viewStateController = null;
            itemsState = null;
        }
        if ((dirtyFlags & 12) != 0) {
            // A null presenter passes null to both the error view and the switcher.
            contentBinding.setViewModel(errorMessages);
            viewSwitcher.setViewSwitcherViewModel(viewStateController);
        }
        if (itemsDirty != 0) {
            RecyclerView view = recyclerView;
            // Rows are bound through the static instance of the quanetia package's
            // QuaneTiaBinding.
            quanetia.QuaneTiaBinding itemBinder = quanetia.QuaneTiaBinding.instance;
            BindingRecyclerViewAdapters.setAdapter(view, ItemBinding.of(itemBinder), itemsState, null, null, null,
                    null);
        }
        // Runs last, after the error view has received its view model above.
        executeBindingsOn(contentBinding);
    }
}
