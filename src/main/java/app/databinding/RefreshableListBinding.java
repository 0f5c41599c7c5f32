/*
 * Binds a PersonalConversationPresenter to a screen with a pull-to-refresh paged list and two
 * included layouts, a conversation input field and an error view. setViewModel stores the
 * presenter and sets bit 0x10. executeBindings then reads the presenter's paged LiveData, diff
 * callback, loading flag and three plain sub-models. It passes the sub-models to the includes,
 * view switcher and refresh layout, installs a paged adapter on the RecyclerView, and finally runs
 * the included bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each pass through
 * to both included bindings so the three stay in step.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.PagedBindingRecyclerViewAdapters;
import app.conversation3.ConversationItemBinding;
import app.conversation3.ConversationViewModel;
import app.conversation3.PersonalConversationPresenter;
import app.dialog.DialogState;
import app.dialog.DiffableItem;
import app.dialog.ItemDiffCallback;
import app.dialog.StateHolder;
import androidx.paging.PagedList;

public class RefreshableListBinding extends PersonalConversationBinding  {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public PersonalConversationPresenter mViewModel;

    /**
     * sIncludes covers 9 slots: the error_view layout is included inside slot 1 (the view
     * switcher) and becomes slot 6, and the input field layout is included inside slot 2 (the
     * container) and becomes slot 5; toolbar and loading_view are found by id as slots 7 and 8.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"error_view"},
            new int[] {6},
            new int[] {com.jalvevel.manager.R.layout.error_view});
        sIncludes.setIncludes(2, 
            new String[] {"personal_conversation_input_field_view"},
            new int[] {5},
            new int[] {com.jalvevel.manager.R.layout.personal_conversation_input_field_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalvevel.manager.R.id.toolbar, 7);
        sViewsWithIds.put(com.jalvevel.manager.R.id.loading_view, 8);
    }
    public final com.jalvevel.manager.ui.shared.ViewSwitcher viewSwitcher;
    public final com.jalvevel.manager.ui.shared.SwipeRefreshLayoutWithRefreshCallback refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public RefreshableListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RefreshableListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the observable slot count: 0 is pagedList, 1 is loadingFlag, and 2 and 3 are the
        // two included bindings.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[2]
            , (ConversationInputBinding) bindings[5]
            , (ErrorViewBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            );
        this.container.setTag(null);
        // setContainedBinding links each include to this binding so a rebind requested by an
        // include is routed here, matching executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.includedNavigation);
        setContainedBinding(this.includedBar);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.viewSwitcher = (com.jalvevel.manager.ui.shared.ViewSwitcher) bindings[1];
        this.viewSwitcher.setTag(null);
        this.refreshLayout = (com.jalvevel.manager.ui.shared.SwipeRefreshLayoutWithRefreshCallback) bindings[3];
        this.refreshLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        root.setTag(com.jalvevel.manager.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 5 and also invalidates both includes; bit 5 is inside every mask
                // in executeBindings (0x30, 0x31, 0x32), so the next pass re-reads everything.
                mDirtyFlags = 0x20L;
        }
        this.includedNavigation.invalidateAll();
        this.includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with unapplied changes counts as pending even when this binding's own flags
        // are clear.
        if (includedNavigation.hasPendingBindings()) {
            return true;
        }
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((PersonalConversationPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PersonalConversationPresenter ViewModel) {
        // Sets bit 4, which, like bit 5, is in every read mask, so a new presenter triggers a full
        // re-read and repeats the adapter call.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both includes; updateLiveDataRegistration in executeBindings
        // observes pagedList only once an owner has been set.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedNavigation.setLifecycleOwner(lifecycleOwner);
        this.includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 2 and 3 set bits 0x4 and 0x8, but no block in executeBindings tests those bits;
        // those views are refreshed by executeBindingsOn instead.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPagedList((LiveData<PagedList<DiffableItem>>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeBinding2((ConversationInputBinding) object, fieldId);
            case 3 :
                return onChangeBinding3((ErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPagedList(LiveData<PagedList<DiffableItem>> ViewModelPagedList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingFlag(ObservableBoolean ViewModelLoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBinding2(ConversationInputBinding Binding2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBinding3(ErrorViewBinding Binding3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so bits set during the pass survive
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemDiffCallback<DiffableItem> viewModelItems = null;
        LiveData<PagedList<DiffableItem>> viewModelPagedList = null;
        ObservableBoolean viewModelLoadingFlag = null;
        boolean viewModelLoadingFlagGet = false;
        ConversationViewModel viewModelPaging = null;
        PagedList<DiffableItem> viewModelPagedListGet = null;
        StateHolder viewModelViewState = null;
        DialogState viewModelStatusHelper = null;
        PersonalConversationPresenter viewModel = mViewModel;

        if ((dirtyFlags & 0x33L) != 0) {


            // pagedList and items share bit 0 plus the presenter bits. Example: a new page list
            // value sets 0x1, so only this block and the adapter block (0x31) run, while the
            // loading flag and sub-models are left alone.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pagedList
                        viewModelPagedList = viewModel.pagedList;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    // Slot 0 follows the LiveData; getValue is null until a value has been set,
                    // and null is then what the adapter receives.
                    updateLiveDataRegistration(0, viewModelPagedList);


                    if (viewModelPagedList != null) {
                        // read viewModel.pagedList.getValue()
                        viewModelPagedListGet = viewModelPagedList.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingFlag
                        viewModelLoadingFlag = viewModel.loadingFlag;
                    }
                    updateRegistration(1, viewModelLoadingFlag);


                    if (viewModelLoadingFlag != null) {
                        // read viewModel.loadingFlag.get()
                        viewModelLoadingFlagGet = viewModelLoadingFlag.get();
                    }
            }
            // statusHelper, viewState and paging are plain fields with no registration, so they
            // are picked up only when the presenter is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusHelper
                        viewModelStatusHelper = viewModel.statusHelper;
                        // read viewModel.viewState
                        viewModelViewState = viewModel.viewState;
                        // read viewModel.paging
                        viewModelPaging = viewModel.paging;
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.includedNavigation.setViewModel(viewModelPaging);
            this.includedBar.setViewModel(viewModelStatusHelper);
            this.viewSwitcher.setViewSwitcherViewModel(viewModelViewState);
            // The presenter itself is the refresh handler, so a null presenter passes null to all
            // four setters above.
            this.refreshLayout.setPullToRefreshHandler(viewModel);
        }
        // Only bit 1 or a presenter change reaches this block; a false flag does nothing rather
        // than scrolling.
        if ((dirtyFlags & 0x32L) != 0) {

            // jump back to the first item while the flag is set
            if (viewModelLoadingFlagGet) {
                this.recyclerView.scrollToPosition(0);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A new ItemBinding and a diff callback built from items are passed on every list or
            // view-model change. items is read in the same block as pagedList so both always come
            // from one view model.
            PagedBindingRecyclerViewAdapters.setAdapter(this.recyclerView, ItemBinding.of(ConversationItemBinding.INSTANCE), viewModelPagedListGet, null, null, null, BindingRecyclerViewAdapters.toAsyncDifferConfig(viewModelItems));
        }
        // The includes are executed after this binding's own views, even when none of this
        // binding's bits were set.
        executeBindingsOn(includedNavigation);
        executeBindingsOn(includedBar);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x20.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pagedList
        flag 1 (0x2L): viewModel.loadingFlag
        flag 2 (0x4L): includedNavigation
        flag 3 (0x8L): includedBar
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
