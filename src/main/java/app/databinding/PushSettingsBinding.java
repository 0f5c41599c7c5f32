/*
 * Binds the push settings screen. A PushSettingsPresenter supplies an observable items list for
 * the RecyclerView, plus the error and view states shown by an included error view and a
 * ViewSwitcher. The included error view binding, held here as appBarBinding, is owned as a child,
 * so invalidation, pending checks, the lifecycle owner and execution are forwarded to it. Changes
 * only set bits in mDirtyFlags; executeBindings reads them once and updates the matching views
 * before running the child.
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
import app.notifications.PushSettingsPresenter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class PushSettingsBinding extends ListToolbarBinding  {

 /**
  * Six slots. Slot 1 (the view switcher) includes error_view as slot 3, and the toolbar and
  * loading view are found by id and mapped to slots 4 and 5.
  */
 public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
 public static final SparseIntArray sViewsWithIds;

 static {
  sIncludes.setIncludes(1, new String[] {"error_view"}, new int[] {3}, new int[] {R.layout.error_view});
  sViewsWithIds = new SparseIntArray();
  sViewsWithIds.put(R.id.push_notifications_toolbar, 4);
  sViewsWithIds.put(R.id.loading_view_push_settings_list, 5);
 }

 /**
  * Pending work bits: 0x1 means the items list changed, 0x2 the error view changed, 0x4 a new
  * presenter was set and 0x8 a full refresh.
  */
 public long mDirtyFlags = -1;

 public final ViewSwitcher viewSwitcher;


 /** Inflates push_notifications_fragment (the push settings screen) with this binding. */
 public static PushSettingsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
  return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.push_notifications_fragment, parent, attachToParent);
 }

 public PushSettingsBinding(DataBindingComponent bindingComponent, View root) {

  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
        sIncludes, sViewsWithIds));
 }

 private PushSettingsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
  // Two local fields are observed, the items list and the error view binding. These match the two
  // cases in onFieldChange.
  super(bindingComponent, root, 2
  , (RecyclerView) bindings[2]
  , (ErrorViewBinding) bindings[3]
  , (FrameLayout) bindings[5]
  , (MaterialToolbar) bindings[4]
  );
   this.recyclerView.setTag(null);
   setContainedBinding(this.appBarBinding);

   ((LinearLayout) bindings[0]).setTag(null);
   this.viewSwitcher = (ViewSwitcher) bindings[1];
   this.viewSwitcher.setTag(null);
  setRootTag(root);
  invalidateAll();
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
    mDirtyFlags = 0x8L;
  }
  // The child keeps its own dirty state, so a full refresh must reach it too.
  appBarBinding.invalidateAll();
  requestRebind();
 }

 @Override
 public boolean hasPendingBindings() {
  synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
  }
  if (appBarBinding.hasPendingBindings()) {
      return true;
  }
  return false;
 }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  boolean variableSet = true;
    if (13 == variableId) {
        setViewModel((app.notifications.PushSettingsPresenter) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public void setViewModel(app.notifications.PushSettingsPresenter ViewModel) {
  this.viewModel = ViewModel;
  synchronized(this) {
    mDirtyFlags |= 0x4L;
  }
  notifyPropertyChanged(13);
  super.requestRebind();
}

 @Override
 public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  switch (localFieldId) {
    case 0 :
        return onChangeViewModelItems((DiffObservableList) object, fieldId);
    case 1 :
        return onChangeAppBar((ErrorViewBinding) object, fieldId);
  }
  return false;
 }
 private boolean onChangeViewModelItems(DiffObservableList ViewModelItems, int fieldId) {
  if (fieldId == 0) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }
  return false;
 }
 private boolean onChangeAppBar(ErrorViewBinding AppBar, int fieldId) {
  if (fieldId == 0) {
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    return true;
  }
  return false;
 }

  
@Override
public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
  super.setLifecycleOwner(lifecycleOwner);
  appBarBinding.setLifecycleOwner(lifecycleOwner);
}

 @Override
 public void executeBindings() {
  long dirtyFlags = 0;
  synchronized(this) {
    dirtyFlags = mDirtyFlags;
    mDirtyFlags = 0;
  }
  DialogState presenterErrorState = null;
  StateHolder presenterViewState = null;
  PushSettingsPresenter presenter = this.viewModel;
  DiffObservableList viewModelItems = null;

  // 0xd covers a changed items list, a new presenter or a full refresh. 0xc narrows this to a new
  // presenter or a full refresh, the only cases where the error and view states are re-read. For
  // example, a change inside the items list sets only 0x1, so only the adapter is reset.
  if ((dirtyFlags & 0xdL) != 0) {


      if ((dirtyFlags & 0xcL) != 0) {

          // The error state is taken from messageFormatter and the view state from
          // viewStateController.
          if (presenter != null) {
              // read viewModel.errorState
              presenterErrorState = presenter.messageFormatter;
              // read viewModel.viewState
              presenterViewState = presenter.viewStateController;
          }
      }


      if (presenter != null) {
          // read viewModel.items
          viewModelItems = presenter.items;
      }
      // Registering the current list means later changes to it set bit 0x1 through
      // onChangeViewModelItems.
      updateRegistration(0, viewModelItems);
  }
  if ((dirtyFlags & 0xdL) != 0) {

      // Rows are bound through variable 13 using push_notification_item_view. With no presenter,
      // the adapter gets a null list.
      BindingRecyclerViewAdapters.setAdapter(this.recyclerView, ItemBinding.of(13, R.layout.push_notification_item_view), viewModelItems, null, null, null, null);
  }
  if ((dirtyFlags & 0xcL) != 0) {

      this.appBarBinding.setViewModel(presenterErrorState);
      this.viewSwitcher.setViewSwitcherViewModel(presenterViewState);
  }
  // The child runs after it has received the new error state, so it renders that state in the same
  // pass.
  executeBindingsOn(appBarBinding);
 }
}
