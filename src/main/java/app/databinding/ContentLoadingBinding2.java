/*
 * Binds a SuggestedPriorityViewModel to a list screen that switches between content, loading and
 * error states. The view model's state drives the ViewSwitcher, its itemsStore drives the included
 * error_view binding, and its itemsState list feeds the RecyclerView adapter. setViewModel marks
 * bit 0x4, a change to the observed list marks 0x2 and invalidateAll marks 0x8. executeBindings
 * reads the view model once and applies only the groups whose mask matches. Three click listeners
 * route taps on the title, subtitle and container to refreshView, loadManagePriorities and
 * loadSuggestedPriorities.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import ui.callbacks.IndexedClickListener;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewSwitcher;
import app.dialog.DialogState;
import app.dialog.StateHolder;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import app.driver.priority.ItemLayoutBinder;
import app.driver.priority.SuggestedPriorityViewModel;

public class ContentLoadingBinding2 extends ContentFrameBinding implements IndexedClickListener.ClickHandler {
    // Views the base keeps under other names.
    public final ErrorViewBinding errorView;

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // The error_view layout is included under the view at slot 1 and its binding is stored in
        // slot 6; 9 is the total slot count.
        INCLUDES = new IncludedLayouts(9);
        INCLUDES.setIncludes
                (1, new String[]{"error_view"}, new int[]{6}, new int[]{R.layout.error_view});
        // Maps plain view ids to slots, so mapBindings places content_view in slot 7 and
        // loading_view in slot 8; the constructor passes both to the base.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.content_view, 7);
        VIEW_IDS.put(R.id.loading_view, 8);
    }

    /**
     * Bits: 0x1 error binding changed (slot 0), 0x2 observed list changed (slot 1), 0x4 view model
     * set, 0x8 full rebind. The mask 0xe covers 0x2, 0x4 and 0x8, and 0xc covers 0x4 and 0x8.
     */
    public long dirtyFlags = -1;

    public final ViewSwitcher viewSwitcher;
    public final FrameLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public final android.view.View.OnClickListener firstClickListener;
    public final RecyclerView recyclerView;
    public final android.view.View.OnClickListener secondClickListener;
    public final android.view.View.OnClickListener thirdClickListener;

    public ContentLoadingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private ContentLoadingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[7]
                , (ErrorViewBinding) bindings[6]
                , (FrameLayout) bindings[8]
        );
        // The base holds the included error binding in its toolbarBinding field; this alias refers
        // to the same object, which is then registered as contained.
        this.errorView = this.toolbarBinding;
        setContainedBinding(this.errorView);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        this.viewSwitcher = (ViewSwitcher) bindings[1];
        this.viewSwitcher.setTag(null);
        this.container = (FrameLayout) bindings[2];
        this.container.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[5];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new IndexedClickListener(this, 2);
        secondClickListener = new IndexedClickListener(this, 3);
        thirdClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the bits with 0x8 alone is enough, because every mask in executeBindings
            // includes 0x8.
            dirtyFlags = 0x8L;
        }
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included error binding runs at the end of executeBindings, so its pending work
        // counts as pending here.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            // Delegates to setViewModel, so both entry points mark the same bit and notify the
            // same id.
            setViewModel((SuggestedPriorityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SuggestedPriorityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateRegistration, and executeBindings
        // registers slot 1. A true return makes the library schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeErrorView((ErrorViewBinding) object, fieldId);
            case 1:
                return onChangeViewModelState((DiffObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorView(ErrorViewBinding ErrorView, int fieldId) {
        // fieldId 0 is the id used for a change of the whole object; any other id returns false
        // and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(DiffObservableList ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // The 0x2 bit alone re-reads itemsState and resets the adapter, but it leaves the
                // error view and the switcher untouched because 0x2 is outside 0xc.
                dirtyFlags |= 0x2L;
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
        StateHolder viewModelItemsState = null;
        DialogState viewModelItemsStore = null;
        SuggestedPriorityViewModel viewModel = this.viewModel;
        DiffObservableList viewModelState = null;

        // Example: a list change gives 0x2, which matches 0xe but not 0xc. state and itemsStore
        // are then not read and stay null, which is harmless because they are only applied under
        // 0xc.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelItemsState = viewModel.state;
                    viewModelItemsStore = viewModel.itemsStore;
                }
            }
            if (viewModel != null) {
                viewModelState = viewModel.itemsState;
            }
            // Moves the slot 1 listener to the current list. A replaced view model's old list
            // stops causing rebinds, and a null list removes the listener.
            updateRegistration(1, viewModelState);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.errorView.setViewModel(viewModelItemsStore);
            this.viewSwitcher.setViewSwitcherViewModel(viewModelItemsState);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(thirdClickListener);
            this.titleView.setOnClickListener(firstClickListener);
            this.subtitleView.setOnClickListener(secondClickListener);
            // setClipToOutline exists only from API 21, so older devices skip the clipping.
            if (getBuildSdkInt() >= 21) {
                this.titleView.setClipToOutline(true);
                this.subtitleView.setClipToOutline(true);
            }
        }
        // Runs on any list, view model or full change; without a view model, the adapter receives
        // a null list.
        if ((dirtyFlags & 0xeL) != 0) {
            // A new ItemBinding is built on each matching pass; the state is passed as the list
            // data.
            BindingRecyclerViewAdapters.setAdapter(recyclerView, ItemBinding.of(ItemLayoutBinder.INSTANCE), viewModelState, null, null, null, null);
        }
        // Runs the error binding after the view model's itemsStore has been handed to it above.
        executeBindingsOn(errorView);
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId, View view) {

        // Each case reads the view model at click time; before setViewModel, or after it is set to
        // null, taps do nothing.
        switch (sourceId) {
            case 2: {
                SuggestedPriorityViewModel viewModel = this.viewModel;
                boolean hasViewModel = (viewModel != null);

                if (hasViewModel) {
                    viewModel.refreshView();
                }
                break;
            }
            case 3: {
                SuggestedPriorityViewModel viewModel = this.viewModel;
                boolean hasViewModel = (viewModel != null);

                if (hasViewModel) {
                    viewModel.loadManagePriorities();
                }
                break;
            }
            case 1: {
                SuggestedPriorityViewModel viewModel = this.viewModel;
                boolean hasViewModel = (viewModel != null);

                if (hasViewModel) {
                    viewModel.loadSuggestedPriorities();
                }
                break;
            }
        }

    }
}
