/*
 * Binds the contexts switcher list. A ContextsSwitcherViewModel exposes an observable field
 * holding an interactor. The interactor's items list feeds the RecyclerView, and its view and
 * error states drive a ViewSwitcher and an included error view. Three included loading item
 * bindings and the error view are owned as children, so invalidation, pending checks, the
 * lifecycle owner and binding execution are all forwarded to them. Observable changes only set
 * bits in mDirtyFlags; executeBindings reads them once, rebinds the matching views, then runs the
 * children. A tap on the error container dismisses the dialog through the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.contexts2.ContextsSwitcherInteractor;
import app.contexts2.ContextsSwitcherViewModel;
import app.dialog.BaseDialogViewModel;
import app.dialog.StateHolder;
import app.dialog.DialogState;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewSwitcher;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import ui.callbacks.IndexedClickListener;

public class ContextListBinding extends ListBinding2 implements IndexedClickListener.ClickHandler  {

 /**
  * Nine binding slots. Slot 2 (the view switcher) includes error_view as slot 8, and slot 4 (the
  * loading container) includes three loading_context_item_view layouts as slots 5 to 7.
  */
 public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);

 static {
  sIncludes.setIncludes(2, new String[] {"error_view"}, new int[] {8}, new int[] {R.layout.error_view});
  sIncludes.setIncludes(4, new String[] {"loading_context_item_view", "loading_context_item_view", "loading_context_item_view"},
        new int[] {5, 6, 7},
        new int[] {R.layout.loading_context_item_view,
        R.layout.loading_context_item_view,
        R.layout.loading_context_item_view});
 }

 /**
  * Pending work bits: 0x1 means the contexts field changed, 0x2 the items list changed, 0x4 the
  * error view changed, 0x8 a new view model was set and 0x10 a full refresh.
  */
 public long mDirtyFlags = -1;

 public final FrameLayout errorContainer;
 public final ViewSwitcher viewSwitcher;

 public final View.OnClickListener clickListener;

  
 public final LoadingItemBinding loadingItemOne;

  
 public final LoadingItemBinding loadingItemTwo;

  
 public final LoadingItemBinding loadingItemThree;


 public ContextListBinding(DataBindingComponent bindingComponent, View root) {

  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
        sIncludes,
        null));
 }

 private ContextListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
  // Three local fields are observed: the contexts field, its items list and the error view
  // binding. These match the three cases in onFieldChange.
  super(bindingComponent, root, 3
  , (RecyclerView) bindings[3]
  , (ErrorViewBinding) bindings[8]
  , (LinearLayout) bindings[4]
  );
   this.recyclerView.setTag(null);
   setContainedBinding(this.errorView);

   this.loadingContainer.setTag(null);
   ((LinearLayout) bindings[0]).setTag(null);
   this.errorContainer = (FrameLayout) bindings[1];
   this.errorContainer.setTag(null);
   this.viewSwitcher = (ViewSwitcher) bindings[2];
   this.viewSwitcher.setTag(null);
  this.loadingItemOne = (LoadingItemBinding) bindings[5];
  setContainedBinding(this.loadingItemOne);
  this.loadingItemTwo = (LoadingItemBinding) bindings[6];
  setContainedBinding(this.loadingItemTwo);
  this.loadingItemThree = (LoadingItemBinding) bindings[7];
  setContainedBinding(this.loadingItemThree);
  setRootTag(root);
  // listeners
  this.clickListener = new IndexedClickListener(this, 1);
  invalidateAll();
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
    mDirtyFlags = 0x10L;
  }
  // Each child keeps its own dirty state, so a full refresh of this layout must reach each child
  // explicitly.
  loadingItemOne.invalidateAll();
  loadingItemTwo.invalidateAll();
  loadingItemThree.invalidateAll();
  errorView.invalidateAll();
  requestRebind();
 }

 @Override
 public boolean hasPendingBindings() {
  synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
  }
  // Pending work in any child counts as pending for the whole layout.
  if (loadingItemOne.hasPendingBindings()) {
      return true;
  }
  if (loadingItemTwo.hasPendingBindings()) {
      return true;
  }
  if (loadingItemThree.hasPendingBindings()) {
      return true;
  }
  if (errorView.hasPendingBindings()) {
      return true;
  }
  return false;
 }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  boolean variableSet = true;
    if (13 == variableId) {
        setViewModel((ContextsSwitcherViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public void setViewModel(ContextsSwitcherViewModel ViewModel) {
  this.viewModel = ViewModel;
  synchronized(this) {
    mDirtyFlags |= 0x8L;
  }
  notifyPropertyChanged(13);
  super.requestRebind();
}

 @Override
 public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  switch (localFieldId) {
    case 0 :
        return onChangeViewModelContexts((ObservableField<?>) object, fieldId);
    case 1 :
        return onChangeViewModelContextsItems((DiffObservableList) object, fieldId);
    case 2 :
        return onChangeErrorView((ErrorViewBinding) object, fieldId);
  }
  return false;
 }
 private boolean onChangeViewModelContexts(ObservableField<?> ViewModelContexts, int fieldId) {
  if (fieldId == 0) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }
  return false;
 }
 private boolean onChangeViewModelContextsItems(DiffObservableList ViewModelContextsItems, int fieldId) {
  if (fieldId == 0) {
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    return true;
  }
  return false;
 }
 private boolean onChangeErrorView(ErrorViewBinding ErrorView, int fieldId) {
  if (fieldId == 0) {
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    return true;
  }
  return false;
 }

  
@Override
public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
  super.setLifecycleOwner(lifecycleOwner);
  loadingItemOne.setLifecycleOwner(lifecycleOwner);
  loadingItemTwo.setLifecycleOwner(lifecycleOwner);
  loadingItemThree.setLifecycleOwner(lifecycleOwner);
  errorView.setLifecycleOwner(lifecycleOwner);
}

 @Override
 public void executeBindings() {
  long dirtyFlags = 0;
  synchronized(this) {
    dirtyFlags = mDirtyFlags;
    mDirtyFlags = 0;
  }
  StateHolder viewModelViewState = null;
  DialogState errorViewViewModel = null;
  ContextsSwitcherViewModel viewModel = this.viewModel;
  ObservableField<?> viewModelContexts = null;
  ContextsSwitcherInteractor viewModelContextsValue = null;
  DiffObservableList viewModelContextsItems = null;

  // 0x1b covers a new contexts value, a changed items list, a new view model or a full refresh;
  // each of these can change which list the adapter shows. For example, after only the items list
  // changes (0x2), this block runs but the 0x19 check below does not match, so the error and
  // switcher states stay as they were.
  if ((dirtyFlags & 0x1bL) != 0) {



      if (viewModel != null) {
          // read viewModel.contexts
          viewModelContexts = viewModel.contexts;
      }
      // Registering before reading means that a later replacement of the interactor in the field
      // sets bit 0x1 and runs this path again.
      updateRegistration(0, viewModelContexts);


      if (viewModelContexts != null) {
          // read viewModel.contexts.get()
          viewModelContextsValue = (ContextsSwitcherInteractor) viewModelContexts.get();
      }

      if ((dirtyFlags & 0x19L) != 0) {

              if (viewModelContextsValue != null) {
                  // read viewModel.contexts.get().viewState
                  viewModelViewState = viewModelContextsValue.viewState;
                  // read viewModel.contexts.get().errorState
                  errorViewViewModel = viewModelContextsValue.errorState;
              }
      }

      if (viewModelContextsValue != null) {
          // read viewModel.contexts.get().items
          viewModelContextsItems = viewModelContextsValue.items;
      }
      // The items list is registered again on every pass through this block, so the listener
      // follows whichever list the current interactor holds and its changes set bit 0x2.
      updateRegistration(1, viewModelContextsItems);
  }
  if ((dirtyFlags & 0x1bL) != 0) {

      // Each row is bound through variable 13 using context_item_view. With no view model or no
      // interactor, the adapter gets a null list.
      BindingRecyclerViewAdapters.setAdapter(this.recyclerView, ItemBinding.of(13, R.layout.context_item_view), viewModelContextsItems, null, null, null, null);
  }
  if ((dirtyFlags & 0x19L) != 0) {

      this.errorView.setViewModel(errorViewViewModel);
      this.viewSwitcher.setViewSwitcherViewModel(viewModelViewState);
  }
  if ((dirtyFlags & 0x10L) != 0) {

      this.errorContainer.setOnClickListener(clickListener);
  }
  // The children run after the parent has pushed the new error view model, so they render it in
  // the same pass.
  executeBindingsOn(this.loadingItemOne);
  executeBindingsOn(this.loadingItemTwo);
  executeBindingsOn(this.loadingItemThree);
  executeBindingsOn(this.errorView);
 }
 // callback impls
 @Override
 public final void onItemClick(int sourceId , android.view.View callbackArg_0) {

  // The dialog is dismissed only when a view model is set; taps before that are ignored.
  final BaseDialogViewModel viewModel = this.viewModel;
  final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
  if (viewModelJavaLangObjectNull) {
   viewModel.dismissDialog();
  }
 }
}
