/*
 * Binds the comments screen to a SolbeTecPresenter: a collapsing header, an error view, a view
 * switcher, pull-to-refresh and a paged RecyclerView, plus an image that opens an info dialog when
 * tapped. Three local observables are tracked: the header binding (id 0, bit 0x1), the presenter's
 * paged-list LiveData (id 1, bit 0x2) and the error view binding (id 2, bit 0x4). Setting the
 * presenter sets 0x8 and invalidateAll sets 0x10. executeBindings takes and clears the flags,
 * re-registers the LiveData observer, pushes the presenter's state objects into the child views,
 * installs a new paged adapter and finally runs both included bindings. setLifecycleOwner must be
 * called for the LiveData to be observed; it also forwards the owner to both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.SwipeRefreshLayoutWithRefreshCallback;
import com.jalvevel.manager.ui.shared.ViewSwitcher;

import app.root.UiEvent2;
import app.dialog.DiffableItem;
import app.dialog.ErrorState;
import app.dialog.ItemDiffCallback;
import app.dialog.DialogState;
import app.dialog.ScrollFadeController;
import app.dialog.StateHolder;
import androidx.paging.PagedList;
import solbetec.CommentItemBinder;
import solbetec.SolbeTecPresenter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.PagedBindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import ui.callbacks.IndexedClickListener;

public class CommentsFragmentBinding
    extends AppBarRecyclerBinding
    implements IndexedClickListener.ClickHandler {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public SolbeTecPresenter extraData;

  /**
   * Ten slots: the seven mapped views and bindings, the two included bindings at 6 and 7, and the
   * two id-only views at 8 and 9.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);

  public static final SparseIntArray VIEW_IDS;

  // Property holders
  public long dirtyFlags = -1L;

  public final ViewSwitcher switcher;

  public final SwipeRefreshLayoutWithRefreshCallback swipeRefresh;

  public final ImageView image;

  // Listener fields
  public final View.OnClickListener clickListener;

  static {
    // error_view is included inside slot 1 and stored at slot 6. collapsing_toolbar_menu is
    // included inside slot 2 and stored at slot 7.
    INCLUDES.setIncludes(1, new String[]{"error_view"}, new int[]{6}, new int[]{R.layout.error_view});
    INCLUDES.setIncludes(2, new String[]{"collapsing_toolbar_menu"}, new int[]{7},
        new int[]{R.layout.collapsing_toolbar_menu});
    VIEW_IDS = new SparseIntArray();
    // Views with ids but no binding expressions are registered here so that mapBindings still
    // captures them, as the empty view at 8 and the loading view at 9.
    VIEW_IDS.put(R.id.empty_view, 8);
    VIEW_IDS.put(R.id.loading_view, 9);
  }

  public CommentsFragmentBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 10, INCLUDES, VIEW_IDS));
  }

  private CommentsFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The count of 3 matches the three local ids handled in onFieldChange. The base receives the
    // app bar, header, list, empty view, error view and loading view in that order.
    super(bindingComponent, view, 3, (AppBarLayout) bindings[2],
        (CollapsingToolbarBinding3) bindings[7],
        (RecyclerView) bindings[4],
        (LinearLayout) bindings[8],
        (ErrorViewBinding) bindings[6],
        (FrameLayout) bindings[9]);
    appBar.setTag(null);
    setContainedBinding(header);
    recyclerView.setTag(null);
    setContainedBinding(errorView);
    ((LinearLayout) bindings[0]).setTag(null);
    this.switcher = (ViewSwitcher) bindings[1];
    switcher.setTag(null);
    this.swipeRefresh = (SwipeRefreshLayoutWithRefreshCallback) bindings[3];
    swipeRefresh.setTag(null);
    this.image = (ImageView) bindings[5];
    image.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // listeners
    clickListener = new IndexedClickListener(this, 1);
    // binding invalidate runs
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 lies in both the 0x1a and 0x18 masks of executeBindings, so a full invalidation
        // refreshes every bound value.
        dirtyFlags = 0x10L;
    }
    errorView.invalidateAll();
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The ids match the registration slots. Header and error view changes set bits 0x1 and 0x4,
    // which fall outside the 0x1a and 0x18 masks. They therefore make hasPendingBindings true
    // without updating any view of this binding.
    switch (localFieldId) {
      case 0:
        return onChangeHeader((CollapsingToolbarBinding3) object, fieldId);
      case 1:
        return onChangeViewModelPagedList((LiveData) object, fieldId);
      case 2:
        return onChangeErrorView((ErrorViewBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeHeader(CollapsingToolbarBinding3 header, final int listenerFieldId) {
    switch (listenerFieldId) {
      // Only field id 0, meaning the whole object changed, is acted on. Other field ids return
      // false.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelPagedList(LiveData viewModelPagedList, final int listenerFieldId) {
    switch (listenerFieldId) {
      case 0: {
        synchronized(this) {
          // Bit 0x2 is inside 0x1a but not 0x18, so a new page list rebuilds the adapter without
          // touching the header, error view, switcher or refresh handler.
          dirtyFlags |= 1L << 1;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeErrorView(ErrorViewBinding errorView, final int listenerFieldId) {
    switch (listenerFieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 1L << 2;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    errorView.setLifecycleOwner(owner);
    header.setLifecycleOwner(owner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      case 13: {
        setViewModel((SolbeTecPresenter) variable);
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(SolbeTecPresenter viewModel) {
    this.extraData = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }

  @Override
  public final void onItemClick(int callbackId, View rootView) {
    // clickListener
    SolbeTecPresenter viewModel = extraData;
    boolean viewModelNotNull = viewModel != null;
    // With no presenter bound, tapping the image does nothing.
    if (viewModelNotNull) {
      // The dialog's title and description are looked up from the presenter's string resources
      // each time the image is tapped.
      viewModel.serviceHelpers.getViewComponent().handleEvent(new UiEvent2.ShowInfoDialog(
          viewModel.serviceHelpers.getStringResources().getString(R.string.personal_dashboard_comments_modal_title),
          viewModel.serviceHelpers.getStringResources().getString(R.string.personal_dashboard_comments_modal_description)));
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    SolbeTecPresenter viewModel = extraData;
    // For example, after setViewModel alone the flags are 0x8, so 0x1a & 0x8 is nonzero and both
    // branches run. After a page-list change alone the flags are 0x2, which passes this mask but
    // fails the 0x18 test below.
    long pagedListFlags = 0x1aL & dirtyFlags;
    ScrollFadeController viewModelToolbarMenu = null;
    ItemDiffCallback<DiffableItem> viewModelPageSource;
    StateHolder viewModelSwitcherState;
    PagedList<DiffableItem> viewModelPagedListGet;
    DialogState viewModelErrorState;
    if (pagedListFlags != 0L) {
        LiveData<PagedList<DiffableItem>> viewModelPagedList;
        if (viewModel != null) {
            viewModelPagedList = viewModel.pagedList;
            viewModelPageSource = viewModel.pageSource;
        } else {
            viewModelPagedList = null;
            viewModelPageSource = null;
        }
        // Re-registering under id 1 on every pass moves the observer to a new presenter's
        // LiveData, and drops the observer when the presenter is null.
        updateLiveDataRegistration(1, viewModelPagedList);
        if (viewModelPagedList != null) {
            // The LiveData may not have a value yet, in which case the adapter receives a null
            // list.
            viewModelPagedListGet = viewModelPagedList.getValue();
        } else {
            viewModelPagedListGet = null;
        }
        // The state objects are read only when the presenter changed or a full invalidation is
        // pending. Otherwise they stay null and are not pushed below.
        if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
            viewModelErrorState = viewModel.dataSource;
            viewModelSwitcherState = viewModel.stateMachine;
            viewModelToolbarMenu = viewModel.requests;
        } else {
            viewModelSwitcherState = null;
            viewModelErrorState = null;
        }
    } else {
        viewModelErrorState = null;
        viewModelPageSource = null;
        viewModelSwitcherState = null;
        viewModelPagedListGet = null;
    }
    // The title and the image's click listener are set once per full invalidation.
    if ((0x10L & dirtyFlags) != 0L) {
        this.header.setTitle(getRoot().getResources().getString(R.string.toolbar_title_comments));
        this.image.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x18L) != 0L) {
        this.header.setState(viewModelToolbarMenu);
        this.errorView.setViewModel(viewModelErrorState);
        this.switcher.setViewSwitcherViewModel(viewModelSwitcherState);
        // The presenter itself, possibly null, serves as the pull-to-refresh handler.
        this.swipeRefresh.setPullToRefreshHandler(viewModel);
    }
    if (pagedListFlags != 0L) {
        // The presenter's page source becomes the diff configuration for the paged adapter.
        RecyclerView view = recyclerView;
        CommentItemBinder itemBinder = CommentItemBinder.INSTANCE;
        // Builds a fresh ItemBinding on every list or view model change.
        PagedBindingRecyclerViewAdapters.setAdapter(view, ItemBinding.of(itemBinder), viewModelPagedListGet, null, null, null,
            BindingRecyclerViewAdapters.toAsyncDifferConfig(viewModelPageSource));
    }
    // Included bindings run after this one has pushed new values into them.
    executeBindingsOn(errorView);
    executeBindingsOn(header);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either included binding counts as pending here.
    if (errorView.hasPendingBindings()) {
        return true;
    }
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }
}
