/*
 * Binds a filter dialog to a FilterSelectionViewModel. The view model's observable state holds a
 * FilterDialogViewModel, whose modal title, item list, current index and loading flag drive the
 * title texts, the close button, a ViewPager2 of pages and a card. Each observable reached along
 * that path is registered under a local field id. A change to one sets its bit in mDirtyFlags, and
 * executeBindings then re-reads only the values whose masks include a set bit. Four click
 * listeners route taps through onItemClick into the state, and an included error-view binding
 * shares invalidation, the lifecycle owner and pending-work checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.FilterEvent;
import app.dialog.DialogState;
import app.dialog.Dismissible;
import app.dialog.StateHolder;
import app.filter2.FilterDialogViewModel;
import app.filter2.FilterListItem;
import app.filter2.FilterModalTitleController;
import app.filter2.FilterSelectionViewModel;
import app.filter2.ResetSelectionFunction;
import app.filter2.SaveSelectionFunction;
import ui.callbacks.IndexedClickListener;

import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingViewPager2Adapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class FilterDialogBinding extends FrameContentBinding  implements IndexedClickListener.ClickHandler {

    /**
     * Slot 0, the root, holds the error_view include at binding index 9, and the base class
     * receives that child as contentFrame.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    /**
     * The two views found by plain id take slots 10 and 11. The mapper's array therefore has
     * twelve entries: 0-8 are tagged views, 9 is the include and 10-11 are these two.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES.setIncludes(0, new String[]{"error_view"}
                , new int[]{9}
                , new int[]{com.jalvevel.manager.R.layout.error_view});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.jalvevel.manager.R.id.content_view_filter_dialog, 10);
        VIEWS_WITH_IDS.put(com.jalvevel.manager.R.id.loading_view_filter_dialog, 11);
    }
    // views
    @NonNull
    public final com.jalvevel.manager.ui.shared.ViewSwitcher viewSwitcher;
    @NonNull
    public final android.widget.FrameLayout closeContainer;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.FrameLayout applyContainer;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView confirmButton;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public FilterDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private FilterDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields are observed, ids 0 through 8 as dispatched in onFieldChange. The
        // content view, error include and loading view are handed to the base class.
        super(bindingComponent, root, 9
                , (LinearLayout) bindings[10]
                , (ErrorViewBinding) bindings[9]
                , (FrameLayout) bindings[11]
                );
        // Registers the include as a contained binding so that it is tied to this binding's
        // rebinding and lifecycle.
        setContainedBinding(this.contentFrame);
        this.viewSwitcher = (com.jalvevel.manager.ui.shared.ViewSwitcher) bindings[0];
        this.viewSwitcher.setTag(null);
        this.closeContainer = (android.widget.FrameLayout) bindings[1];
        this.closeContainer.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.applyContainer = (android.widget.FrameLayout) bindings[4];
        this.applyContainer.setTag(null);
        this.pager = (androidx.viewpager2.widget.ViewPager2) bindings[5];
        this.pager.setTag(null);
        this.card = (com.google.android.material.card.MaterialCardView) bindings[6];
        this.card.setTag(null);
        this.cancelButton = (android.widget.TextView) bindings[7];
        this.cancelButton.setTag(null);
        this.confirmButton = (android.widget.TextView) bindings[8];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new IndexedClickListener(this, 4);
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback3 = new IndexedClickListener(this, 3);
        // Runs after the four listeners exist, because the first pass attaches them under the
        // refresh bit. Indexes 1 to 4 serve close, apply container, cancel and confirm, as set in
        // executeBindings, and onItemClick switches on these same indexes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the refresh bit 0x400. Every read and write mask in executeBindings
                // includes this bit, so one pass re-reads every value and also runs the one-time
                // setup block.
                mDirtyFlags = 0x400L;
        }
        contentFrame.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The local field ids are the ones given to updateRegistration in executeBindings, and each
     * matches a bit position in the flag mapping. For example, id 5 (currentIndex) sets 0x20. An
     * unknown id returns false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((ObservableField<FilterDialogViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelStateValueModalTitleIsFilterTab((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelStateValueModalTitleTitle((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelStateValueItems((ObservableList<FilterListItem>) object, fieldId);
            case 4 :
                return onChangeViewModelStateValueModalTitleIsDriversTab((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelStateValueCurrentIndex((ObservableInt) object, fieldId);
            case 6 :
                return onChangeContentFrame((ErrorViewBinding) object, fieldId);
            case 7 :
                return onChangeViewModelStateValueModalTitleShowBackButton((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelStateValueLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below keeps the same rule. Only a whole-object change (BR._all) sets its bit
     * and returns true, which asks the base class for a rebind. A change reported for any other
     * field id returns false and is ignored.
     */
    private boolean onChangeViewModelState(ObservableField<FilterDialogViewModel> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateValueModalTitleIsFilterTab(ObservableBoolean ViewModelStateValueModalTitleIsFilterTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateValueModalTitleTitle(ObservableInt ViewModelStateValueModalTitleTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateValueItems(ObservableList<FilterListItem> ViewModelStateValueItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateValueModalTitleIsDriversTab(ObservableBoolean ViewModelStateValueModalTitleIsDriversTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateValueCurrentIndex(ObservableInt ViewModelStateValueCurrentIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentFrame(ErrorViewBinding ContentFrame, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateValueModalTitleShowBackButton(ObservableBoolean ViewModelStateValueModalTitleShowBackButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateValueLoading(ObservableBoolean ViewModelStateValueLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        contentFrame.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is handled, and any other id returns false so the caller knows the
        // variable is not used by this layout. A non-null value of another type makes the cast
        // throw.
        if (13 == variableId) {
            setViewModel((FilterSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FilterSelectionViewModel ViewModel) {
        // Bit 0x200 is part of every read mask. A new view model therefore re-reads the whole
        // state chain and moves each observer registration onto the new objects.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    /**
     * Each case copies this.viewModel into a local and walks the chain with a null check at every
     * step. A tap before a view model, a state value or a callback is present does nothing.
     */
    @Override
    public final void onItemClick(int viewId, android.view.View view) {
        switch(viewId) {
            case 1: {
                final FilterSelectionViewModel viewModel = this.viewModel;
                // is viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ObservableField<FilterDialogViewModel> viewModelState = viewModel.state;
                    if (viewModelState != null) {
                        FilterDialogViewModel viewModelStateValue = viewModelState.get();
                        if (viewModelStateValue != null) {
                            FilterModalTitleController modalTitle = viewModelStateValue.modalTitle;
                            if (modalTitle != null) {
                                Function0<Unit> onClose = modalTitle.onClose;
                                if (onClose != null) {
                                    onClose.invoke();
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                final FilterSelectionViewModel viewModel = this.viewModel;
                // is viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.refresh();
                }
                break;
            }
            case 3: {
                final FilterSelectionViewModel viewModel = this.viewModel;
                // is viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ObservableField<FilterDialogViewModel> viewModelState = viewModel.state;
                    if (viewModelState != null) {
                        FilterDialogViewModel viewModelStateValue = viewModelState.get();
                        if (viewModelStateValue != null) {
                            // Reset records the event, moves the pager back to page 0, and then
                            // reloads the filters through a ResetSelectionFunction built on the
                            // dialog's filter interactor.
                            viewModelStateValue.analytics.track(FilterEvent.Reset.INSTANCE);
                            viewModelStateValue.currentIndex.set(0);
                            FilterDialogViewModel.loadFilters(viewModelStateValue, new ResetSelectionFunction(viewModelStateValue.filterInteractor), true, false, 2);
                        }
                    }
                }
                break;
            }
            case 4: {
                final FilterSelectionViewModel viewModel = this.viewModel;
                // is viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ObservableField<FilterDialogViewModel> viewModelState = viewModel.state;
                    if (viewModelState != null) {
                        FilterDialogViewModel viewModelStateValue = viewModelState.get();
                        if (viewModelStateValue != null) {
                            // Confirm records the event and reloads the filters through a
                            // SaveSelectionFunction. It then dismisses the dialog behind stateRef
                            // only if the weak reference still holds it.
                            viewModelStateValue.analytics.track(FilterEvent.Apply.INSTANCE);
                            FilterDialogViewModel.loadFilters(viewModelStateValue, new SaveSelectionFunction(viewModelStateValue.filterInteractor), false, false, 3);
                            WeakReference<Dismissible> dialogReference = viewModelStateValue.stateRef;
                            if (dialogReference != null) {
                                Dismissible dialog = dialogReference.get();
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits under the lock. A change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStateValueModalTitleTitleGet = 0;
        DialogState viewModelState = null;
        ObservableField<FilterDialogViewModel> viewModelState1 = null;
        boolean viewModelStateValueModalTitleIsDriversTabGet = false;
        ObservableInt viewModelStateValueModalTitleTitle = null;
        FilterSelectionViewModel viewModel = this.viewModel;
        boolean viewModelStateValueLoadingGet = false;
        boolean viewModelStateValueModalTitleShowBackButtonGet = false;
        ObservableBoolean viewModelStateValueModalTitleIsDriversTab = null;
        boolean viewModelStateValueModalTitleIsFilterTabGet = false;
        FilterDialogViewModel viewModelState2 = null;
        FilterModalTitleController viewModelStateValueModalTitle = null;
        ObservableInt viewModelStateValueCurrentIndex = null;
        ObservableBoolean viewModelStateValueModalTitleIsFilterTab = null;
        ObservableList<FilterListItem> viewModelStateValueItems1 = null;
        ObservableBoolean viewModelStateValueModalTitleShowBackButton = null;
        int viewModelStateValueCurrentIndexGet = 0;
        ObservableBoolean viewModelStateValueLoading = null;
        OnItemBind<FilterListItem> viewModelStateValueItemsBindingItemList = null;
        StateHolder viewModelStateValueStateView = null;

        // 0x7bf is every bit except 0x40. A change inside the error include alone needs no reads
        // here, only the executeBindingsOn(contentFrame) call at the end.
        if((dirtyFlags & 0x7bfL) != 0) {

                if(viewModel != null) {
                    // read viewModel.state
                    viewModelState1 = viewModel.state;
                }
            // Ties field 0 to viewModel.state, so that replacing its FilterDialogViewModel reports
            // through onChangeViewModelState. With no view model, null is passed and field 0 has
            // no observer.
            updateRegistration(0, viewModelState1);


                if(viewModelState1 != null) {
                    // read viewModel.state.value
                    viewModelState2 = viewModelState1.get();
                }

            // 0x601 is state (0x1), view model (0x200) and refresh (0x400). The state view and the
            // string resolver are plain fields, so only a new state object changes them.
            if((dirtyFlags & 0x601L) != 0) {
                if(viewModelState2 != null) {
                    // read viewModel.state.value.stateView
                    viewModelStateValueStateView = viewModelState2.stateView;
                    // read viewModel.state.value.stringResolver
                    viewModelState = viewModelState2.stringResolver;
                }
            }
            // 0x609 adds the items bit 0x8. The list and its item binding are read together
            // because the adapter below needs both.
            if((dirtyFlags & 0x609L) != 0) {

                    if(viewModelState2 != null) {
                        // read viewModel.state.value.items
                        viewModelStateValueItems1 = viewModelState2.items;
                        // read viewModel.state.value.itemBinding
                        viewModelStateValueItemsBindingItemList = viewModelState2.itemBinding;
                    }
                updateRegistration(3, viewModelStateValueItems1);
            }
            // 0x697 is the union of the four title masks below (0x603, 0x605, 0x611 and 0x681), so
            // modalTitle is fetched once whichever of them is dirty. For example, if only
            // isDriversTab changed (0x10), then 0x10 & 0x697 is non-zero and only the 0x611 block
            // reads a value.
            if((dirtyFlags & 0x697L) != 0) {

                    if(viewModelState2 != null) {
                        // read viewModel.state.value.modalTitle
                        viewModelStateValueModalTitle = viewModelState2.modalTitle;
                    }


                if((dirtyFlags & 0x603L) != 0) {


                        if(viewModelStateValueModalTitle != null) {
                            // read viewModel.state.value.modalTitle.isFilterTab
                            viewModelStateValueModalTitleIsFilterTab = viewModelStateValueModalTitle.isFilterTab;
                        }
                    updateRegistration(1, viewModelStateValueModalTitleIsFilterTab);


                        if(viewModelStateValueModalTitleIsFilterTab != null) {
                            // read viewModel.state.value.modalTitle.isFilterTab.get()
                            viewModelStateValueModalTitleIsFilterTabGet = viewModelStateValueModalTitleIsFilterTab.get();
                        }
                }
                if((dirtyFlags & 0x605L) != 0) {


                        if(viewModelStateValueModalTitle != null) {
                            // read viewModel.state.value.modalTitle.title
                            viewModelStateValueModalTitleTitle = viewModelStateValueModalTitle.title;
                        }
                    updateRegistration(2, viewModelStateValueModalTitleTitle);


                        if(viewModelStateValueModalTitleTitle != null) {
                            // read viewModel.state.value.modalTitle.title.get()
                            viewModelStateValueModalTitleTitleGet = viewModelStateValueModalTitleTitle.get();
                        }
                }
                if((dirtyFlags & 0x611L) != 0) {


                        if(viewModelStateValueModalTitle != null) {
                            // read viewModel.state.value.modalTitle.isDriversTab
                            viewModelStateValueModalTitleIsDriversTab = viewModelStateValueModalTitle.isDriversTab;
                        }
                    updateRegistration(4, viewModelStateValueModalTitleIsDriversTab);


                        if(viewModelStateValueModalTitleIsDriversTab != null) {
                            // read viewModel.state.value.modalTitle.isDriversTab.get()
                            viewModelStateValueModalTitleIsDriversTabGet = viewModelStateValueModalTitleIsDriversTab.get();
                        }
                }
                if((dirtyFlags & 0x681L) != 0) {


                        if(viewModelStateValueModalTitle != null) {
                            // read viewModel.state.value.modalTitle.showBackButton
                            viewModelStateValueModalTitleShowBackButton = viewModelStateValueModalTitle.showBackButton;
                        }
                    updateRegistration(7, viewModelStateValueModalTitleShowBackButton);


                        if(viewModelStateValueModalTitleShowBackButton != null) {
                            // read viewModel.state.value.modalTitle.showBackButton.get()
                            viewModelStateValueModalTitleShowBackButtonGet = viewModelStateValueModalTitleShowBackButton.get();
                        }
                }
            }
            // If the state or its index is null, the index stays 0 and the pager is moved to the
            // first page.
            if((dirtyFlags & 0x621L) != 0) {

                    if(viewModelState2 != null) {
                        // read viewModel.state.value.currentIndex
                        viewModelStateValueCurrentIndex = viewModelState2.currentIndex;
                    }
                updateRegistration(5, viewModelStateValueCurrentIndex);


                    if(viewModelStateValueCurrentIndex != null) {
                        // read viewModel.state.value.currentIndex.get()
                        viewModelStateValueCurrentIndexGet = viewModelStateValueCurrentIndex.get();
                    }
            }
            // If the state or its loading flag is null, the flag stays false and false is passed
            // for the card.
            if((dirtyFlags & 0x701L) != 0) {

                    if(viewModelState2 != null) {
                        // read viewModel.state.value.loading
                        viewModelStateValueLoading = viewModelState2.loading;
                    }
                updateRegistration(8, viewModelStateValueLoading);


                    if(viewModelStateValueLoading != null) {
                        // read viewModel.state.value.loading.get()
                        viewModelStateValueLoadingGet = viewModelStateValueLoading.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x601L) != 0) {

            // The error include receives the state's string resolver (a DialogState) and the
            // switcher receives its StateHolder. Both are null when the state is null.
            this.contentFrame.setViewModel(viewModelState);
            this.viewSwitcher.setViewSwitcherViewModel(viewModelStateValueStateView);
        }
        // One-time setup that runs only on the refresh bit. It attaches the four listeners, sizes
        // the pager and turns off user swiping, so pages change only through setCurrentItem below.
        if ((dirtyFlags & 0x400L) != 0) {

            this.closeContainer.setOnClickListener(mCallback1);
            this.applyContainer.setOnClickListener(mCallback2);
            ViewBindingAdaptersKt.matchParentOnSmallScreen(this.pager, 600F);
            this.pager.setUserInputEnabled(false);
            this.cancelButton.setOnClickListener(mCallback3);
            this.confirmButton.setOnClickListener(mCallback4);
            // setClipToOutline exists from API 21, so older devices skip it.
            if(getBuildSdkInt() >= 21) {
                this.confirmButton.setClipToOutline(true);
            }
        }
        if ((dirtyFlags & 0x611L) != 0) {

            ViewBindingAdaptersKt.setVisibleOrGone(this.closeContainer, viewModelStateValueModalTitleIsDriversTabGet);
        }
        if ((dirtyFlags & 0x605L) != 0) {

            // The title is an int passed to TextView.setText(int), so it is used as a string
            // resource id. Both text views receive the same value.
            this.titleText.setText(viewModelStateValueModalTitleTitleGet);
            this.subtitleText.setText(viewModelStateValueModalTitleTitleGet);
        }
        if ((dirtyFlags & 0x603L) != 0) {

            ViewBindingAdaptersKt.setVisibleOrGone(this.titleText, viewModelStateValueModalTitleIsFilterTabGet);
        }
        if ((dirtyFlags & 0x681L) != 0) {

            ViewBindingAdaptersKt.setVisibleOrGone(this.subtitleText, viewModelStateValueModalTitleShowBackButtonGet);
        }
        if ((dirtyFlags & 0x621L) != 0) {

            this.pager.setCurrentItem(viewModelStateValueCurrentIndexGet, true);
        }
        if ((dirtyFlags & 0x609L) != 0) {

            // Rebuilds the pager adapter from the item binding and the list read in the 0x609
            // block, and the remaining arguments are passed as null.
            BindingViewPager2Adapters.setAdapter(this.pager, BindingCollectionAdapters.toItemBinding(viewModelStateValueItemsBindingItemList), viewModelStateValueItems1, null, null, null, null);
        }
        if ((dirtyFlags & 0x701L) != 0) {

            ViewBindingAdaptersKt.setVisibleOrGone(this.card, viewModelStateValueLoadingGet);
        }
        // Runs the include's pending bindings last, after contentFrame has received its view model
        // above.
        executeBindingsOn(contentFrame);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel.state.value.modalTitle.isFilterTab
        flag 2 (0x4L): viewModel.state.value.modalTitle.title
        flag 3 (0x8L): viewModel.state.value.items
        flag 4 (0x10L): viewModel.state.value.modalTitle.isDriversTab
        flag 5 (0x20L): viewModel.state.value.currentIndex
        flag 6 (0x40L): contentFrame
        flag 7 (0x80L): viewModel.state.value.modalTitle.showBackButton
        flag 8 (0x100L): viewModel.state.value.loading
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
