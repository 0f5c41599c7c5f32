/*
 * Binds the improve screen, a list fragment layout with four included child layouts, to an
 * ImproveController. The controller's adapter list goes into the RecyclerView, and its other parts
 * go to the header, the refresh layout, the error view, the context preview and the view switcher.
 * A tap on the context preview asks the controller's router to show the context selector. Own
 * changes set bits in mDirtyFlags. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings also pass through to the four contained bindings, so they update together with
 * this one.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.contexts2.ContextsState;
import app.contexts2.ContextsSwitcherInteractor;
import app.dialog.DialogState;
import app.dialog.ScrollFadeController;
import app.dialog.StateHolder;
import app.improve.ImproveController;
import app.improve.ImproveItemLayoutSelector;
import app.root.UiEvent2;
import com.google.android.material.appbar.AppBarLayout;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.SwipeRefreshLayoutWithRefreshCallback;
import com.jalvevel.manager.ui.shared.ViewSwitcher;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import ui.callbacks.IndexedClickListener;

/**
 * Improve screen main binding class
 */
public class ImproveScreenBinding extends ListFragmentBinding implements IndexedClickListener.ClickHandler {
    // Views the base keeps under other names.
    public final SwipeRefreshLayoutWithRefreshCallback swipeRefreshLayout;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    public final ViewSwitcher viewSwitcher;
    @Nullable
    public final PlainBinding2 loadingViewBinding;
    @NonNull
    public final AbstractHolderBinding contextPreviewBinding;

    static {
        // Ten slots, the same count mapBindings uses below. Each setIncludes entry gives the
        // parent slot, the included layout and the slot its binding lands in. For example, the
        // error_view include inside slot 1 puts its binding at index 8, which the constructor
        // passes on as the error view.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"context_current_selection_preview_item"}, new int[]{9}, new int[]{R.layout.context_current_selection_preview_item});
        sIncludes.setIncludes(1, new String[]{"error_view"}, new int[]{8}, new int[]{R.layout.error_view});
        sIncludes.setIncludes(2, new String[]{"collapsing_toolbar_menu"}, new int[]{6}, new int[]{R.layout.collapsing_toolbar_menu});
        sIncludes.setIncludes(5, new String[]{"loading_improve_view"}, new int[]{7}, new int[]{R.layout.loading_improve_view});
    }

    public long mDirtyFlags = -1L;

    public ImproveScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates so that the mapBindings array is built once and can be handed to the super
        // call, which has to come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, null));
    }

    private ImproveScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, matching the three cases of onFieldChange. The base receives
        // these views and bindings, and this class reads them back through its fields below.
        super(bindingComponent, root,
                3,
                (AppBarLayout) bindings[2],
                (CollapsingToolbarBinding3) bindings[6],
                (RecyclerView) bindings[4],
                (SwipeRefreshLayoutWithRefreshCallback) bindings[3],
                (ErrorViewBinding) bindings[8],
                (FrameLayout) bindings[5]);
        this.appBar.setTag(null);
        // Registers each included binding as a child of this one.
        this.setContainedBinding(this.header);
        this.recyclerView.setTag(null);
        // swipeRefreshLayout is the same object as the base's refreshLayout.
        this.swipeRefreshLayout = this.refreshLayout;
        this.swipeRefreshLayout.setTag(null);
        this.setContainedBinding(this.errorView);
        this.container.setTag(null);
        LinearLayout switcherAndContext = (LinearLayout) bindings[0];
        switcherAndContext.setTag(null);
        this.contextPreviewBinding = (AbstractHolderBinding) bindings[9];
        this.setContainedBinding(this.contextPreviewBinding);
        this.viewSwitcher = (ViewSwitcher) bindings[1];
        this.viewSwitcher.setTag(null);
        this.loadingViewBinding = (PlainBinding2) bindings[7];
        this.setContainedBinding(this.loadingViewBinding);
        setRootTag(root);
        this.refreshClickListener = new IndexedClickListener(this, 1);
        // Runs after refreshClickListener is assigned so the first full pass can attach it.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit. The children are invalidated too because their dirty
            // flags are separate from this binding's.
            mDirtyFlags = 0x10L;
        }
        this.header.invalidateAll();
        this.loadingViewBinding.invalidateAll();
        this.errorView.invalidateAll();
        this.contextPreviewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any included one has work, so a caller waiting
        // on this binding also sees child changes.
        return this.header.hasPendingBindings()
                || this.loadingViewBinding.hasPendingBindings()
                || this.errorView.hasPendingBindings()
                || this.contextPreviewBinding.hasPendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the header, 1 the adapter list and 2 the error view. Bits 0x1 and 0x4 are not
        // tested in executeBindings; setting them only brings on a pass, which then flushes the
        // children.
        switch (localFieldId) {
            case 0:
                return onChangeHeader((CollapsingToolbarBinding3) object, fieldId);
            case 1:
                return onChangeAdapter((ObservableList) object, fieldId);
            case 2:
                return onChangeErrorView((ErrorViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(CollapsingToolbarBinding3 Header, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdapter(ObservableList Adapter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorView(ErrorViewBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the lifecycle owner to all four included bindings as well as this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.loadingViewBinding.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
        this.contextPreviewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 13 is the only one handled.
        if (13 == variableId) {
            setViewModel((ImproveController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ImproveController viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 makes the next pass re-read every controller part and re-register the
            // adapter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @NonNull
    public final View.OnClickListener refreshClickListener;

    /**
     * callbackId is not checked. The only listener, with id 1, opens the context selector with the
     * controller's itemFactory. A null controller ignores the tap.
     */
    @Override
    public final void onItemClick(int callbackId, View view) {
        ImproveController controller = this.viewModel;
        if (controller != null) {
            controller.router.handleEvent(new UiEvent2.ShowContextSelector(controller.itemFactory));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ImproveController controller = this.viewModel;
        ObservableList adapter = null;
        Resources resources;
        ContextsSwitcherInteractor itemFactory = null;
        ContextsState itemFactoryState = null;
        DialogState retryHandler = null;
        StateHolder viewStateController = null;
        ScrollFadeController scrollFadeController = null;

        // 0x1a means adapter, view model or full rebind. Example: a list change alone sets 0x2.
        // This block then re-reads and re-registers the adapter in slot 1. The 0x18 part is
        // skipped, so retryHandler and the rest stay null. The 0x18 block below is skipped too, so
        // those nulls never reach the views.
        if ((dirtyFlags & 0x1aL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (controller != null) {
                    retryHandler = controller.dlg;
                    viewStateController = controller.viewStateController;
                    scrollFadeController = controller.loadingTracker;
                    itemFactory = controller.itemFactory;
                }
                // itemFactoryState stays null when there is no controller or no itemFactory.
                if (itemFactory != null) {
                    itemFactoryState = itemFactory.state;
                }
            }
            if (controller != null) {
                adapter = controller.adapter;
            }
            updateRegistration(1, adapter);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The title and the context preview listener are set only on a full rebind.
            resources = getRoot().getResources();
            this.header.setTitle(resources.getString(R.string.toolbar_title_improve));
            this.contextPreviewBinding.getRoot().setOnClickListener(refreshClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.header.setState(scrollFadeController);
            // The controller itself is the pull-to-refresh handler, so it is reapplied under the
            // same 0x18 bits as the other controller parts.
            this.swipeRefreshLayout.setPullToRefreshHandler(controller);
            this.errorView.setViewModel(retryHandler);
            this.contextPreviewBinding.setViewModel(itemFactoryState);
            this.viewSwitcher.setViewSwitcherViewModel(viewStateController);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A new ItemBinding is made from the layout selector on every call.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, ItemBinding.of(ImproveItemLayoutSelector.INSTANCE), adapter, null, null, null, null);
        }
        // Runs on every pass, whatever the bits, so pending child changes are flushed here.
        executeBindingsOn(this.header);
        executeBindingsOn(this.loadingViewBinding);
        executeBindingsOn(this.errorView);
        executeBindingsOn(this.contextPreviewBinding);
    }

}
