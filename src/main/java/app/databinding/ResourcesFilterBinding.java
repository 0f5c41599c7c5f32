/*
 * Binds a resource filter dialog to a ResourcesFilterViewModel. The view model's filterLiveData
 * holds a ResourcesFilterPresenter, whose item list fills a ViewPager2 that cannot be swiped and
 * whose error and view states drive the included error view and the view switcher. Field changes
 * and setViewModel only set bits and request a rebind; executeBindings then rereads the presenter,
 * re-registers filterLiveData and the list, and updates the views. Three click listeners share
 * onItemClick. The dismiss area closes the dialog, the first tab resets the selection and
 * dismisses, and the second tab saves the selection and then refreshes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import com.jalvevel.manager.ui.shared.ViewSwitcher;

import java.lang.ref.WeakReference;

import ui.callbacks.IndexedClickListener;
import app.filter2.FilterListItem;
import app.dialog.BaseDialogViewModel;
import app.dialog.DialogState;
import app.dialog.Dismissible;
import app.dialog.StateHolder;
import app.resources2.RefreshViewAction;
import app.resources2.ResetSelectionRef;
import app.resources2.ResourcesFilterPresenter;
import app.resources2.ResourcesFilterViewModel;
import app.resources2.SaveSelectionRef;
import task.Deferred;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingViewPager2Adapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ResourcesFilterBinding extends ReviewFooterBinding implements IndexedClickListener.ClickHandler {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public ResourcesFilterViewModel viewModel;

    /**
     * Eight slots. The root (slot 0) includes error_view into slot 5, and the content and loading
     * views are found by id into slots 6 and 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    /**
     * 0x1 is filterLiveData (field 0), 0x2 the item list (field 1), 0x4 the error view binding
     * (field 2), 0x8 a new view model and 0x10 a full invalidation.
     */
    public long mDirtyFlags = -1L;
    public final ViewSwitcher viewSwitcher;
    public final FrameLayout dismissArea;
    public final ViewPager2 pager;
    public final TextView firstTab;
    public final TextView secondTab;
    /**
     * Each listener is built with this handler and an id that onItemClick's cases match:
     * mCallback5 has 1 and goes on the dismiss area, mCallback7 has 2 on the first tab, and
     * mCallback3 has 3 on the second tab.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback7;

    static {
        sIncludes.setIncludes(0, new String[]{"error_view"}, new int[]{5}, new int[]{R.layout.error_view});
        (sViewsWithIds = new SparseIntArray()).put(R.id.content_view_resources_filter, 6);
        ResourcesFilterBinding.sViewsWithIds.put(R.id.loading_view_resources_filter, 7);
    }

    public ResourcesFilterBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ResourcesFilterBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // 3 observed fields. The base takes the content view, error include and loading view from
        // slots 6, 5 and 7.
        super(dataBindingComponent, view, 3, (LinearLayout) array[6], (ErrorViewBinding) array[5], (FrameLayout) array[7]);
        final ViewDataBinding binding = this.errorView;
        if (binding != null) {
            setContainedBinding(binding);
        }
        // Slot 0, the layout's root, is the view switcher.
        this.viewSwitcher = (ViewSwitcher) array[0];
        this.viewSwitcher.setTag(null);
        (this.dismissArea = (FrameLayout) array[1]).setTag(null);
        (this.pager = (ViewPager2) array[2]).setTag(null);
        (this.firstTab = (TextView) array[3]).setTag(null);
        (this.secondTab = (TextView) array[4]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback3 = new IndexedClickListener(this, 3);
        this.mCallback5 = new IndexedClickListener(this, 1);
        this.mCallback7 = new IndexedClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x10. Every mask in executeBindings contains it, so the next pass redoes
            // everything, including the one-time listener setup.
            this.mDirtyFlags = 16L;
        }
        this.errorView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        switch (n) {
            case 0: {
                final ObservableField filterLiveData = (ObservableField) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                final ObservableArrayList listData = (ObservableArrayList) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                final ErrorViewBinding errorViewBinding = (ErrorViewBinding) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        changed = true;
                    }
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
        this.errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (13 == n) {
            this.setViewModel((ResourcesFilterViewModel) o);
            return b;
        }
        b = false;
        return b;
    }

    @Override
    public void setViewModel(final ResourcesFilterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        switch (n) {
            case 1: {
                final BaseDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.dismissDialog();
                }
                break;
            }
            case 2: {
                final ResourcesFilterViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    final ObservableField filterLiveData = viewModel2.filterLiveData;
                    if (filterLiveData != null) {
                        final ResourcesFilterPresenter resourcesFilterPresenter = (ResourcesFilterPresenter) filterLiveData.get();
                        if (resourcesFilterPresenter != null) {
                            // Reloads the filters with a reset of the interactor's selection, then
                            // dismisses the view if the weak reference still holds it; a cleared
                            // reference skips the dismiss.
                            resourcesFilterPresenter.loadFilters(new ResetSelectionRef(resourcesFilterPresenter.selectionInteractor));
                            final WeakReference<Dismissible> viewRef = resourcesFilterPresenter.viewRef;
                            if (viewRef != null) {
                                final Dismissible dismissible = viewRef.get();
                                if (dismissible != null) {
                                    dismissible.dismiss();
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                final ResourcesFilterViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    final ObservableField filterLiveData2 = viewModel3.filterLiveData;
                    if (filterLiveData2 != null) {
                        final ResourcesFilterPresenter resourcesFilterPresenter2 = (ResourcesFilterPresenter) filterLiveData2.get();
                        // The save runs first, and RefreshViewAction is attached as the success
                        // handler of the returned Deferred, so the refresh is tied to the save's
                        // success.
                        if (resourcesFilterPresenter2 != null) {
                            ((Deferred) new SaveSelectionRef(resourcesFilterPresenter2.selectionInteractor).invoke()).onSuccess(new RefreshViewAction(resourcesFilterPresenter2));
                        }
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ResourcesFilterViewModel viewModel = this.viewModel;
        // 0x1B is 0x10 | 0x8 | 0x2 | 0x1. The presenter and its list are reread on a full pass,
        // for a new view model, for a new presenter in filterLiveData, or after a list change.
        final long n = 0x1BL & mDirtyFlags;
        ObservableArrayList listData = null;
        DialogState errorState = null;
        StateHolder viewState;
        OnItemBind<FilterListItem> itemBinding;
        if (n != 0x0L) {
            ObservableField filterLiveData;
            if (viewModel != null) {
                filterLiveData = viewModel.filterLiveData;
            } else {
                filterLiveData = null;
            }
            // Field 0 follows the view model's filterLiveData, so putting a new presenter there
            // comes back as bit 0x1.
            this.updateRegistration(0, filterLiveData);
            ResourcesFilterPresenter value;
            if (filterLiveData != null) {
                value = (ResourcesFilterPresenter) filterLiveData.get();
            } else {
                value = null;
            }
            // 0x19 leaves out the list bit. When only the list changed (flags 0x2), the error and
            // view-switcher states are neither read nor applied, and only the pager adapter is set
            // again at the end.
            if ((mDirtyFlags & 0x19L) != 0x0L && value != null) {
                errorState = value.errorState;
                viewState = value.viewStateController;
            } else {
                errorState = null;
                viewState = null;
            }
            if (value != null) {
                itemBinding = value.itemBinding;
                listData = value.adapterItems;
            } else {
                itemBinding = null;
            }
            // Field 1 is registered to the presenter's adapterItems, or cleared when there is no
            // presenter.
            this.updateRegistration(1, listData);
        } else {
            itemBinding = null;
            viewState = null;
            listData = null;
        }
        if ((mDirtyFlags & 0x19L) != 0x0L) {
            this.errorView.setViewModel(errorState);
            this.viewSwitcher.setViewSwitcherViewModel(viewState);
        }
        // Full pass only. This wires the three click listeners, applies matchParentOnSmallScreen
        // to the pager with 600, and turns off user swiping, so pages change only from code.
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            this.dismissArea.setOnClickListener(this.mCallback5);
            ViewBindingAdaptersKt.matchParentOnSmallScreen(this.pager, 600.0f);
            this.pager.setUserInputEnabled(false);
            this.firstTab.setOnClickListener(this.mCallback7);
            this.secondTab.setOnClickListener(this.mCallback3);
            // setClipToOutline exists only from API 21, hence the SDK check.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.secondTab.setClipToOutline(true);
            }
        }
        if (n != 0x0L) {
            // The pager adapter is rebuilt with the presenter's item binding and list, or with
            // nulls when there is no presenter.
            BindingViewPager2Adapters.setAdapter(this.pager, BindingCollectionAdapters.toItemBinding(itemBinding), listData, null, null, null, null);
        }
        // The included error view binds after its view model was set earlier in this pass.
        executeBindingsOn(this.errorView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
        }
        return this.errorView.hasPendingBindings();
    }
}
