/*
 * Binds a two-button confirm dialog: the first label dismisses and the second confirms. Each label
 * has its own IndexedClickListener source id, and onItemClick dispatches on that id. The view
 * model is read only at tap time, so setting it marks the binding dirty without changing any view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.callbacks.IndexedClickListener;

public class TwoLabelItemBinding extends ViewModelBinding5 implements IndexedClickListener.ClickHandler  {

  
 /**
  * Pending work bits: 0x1 means a new view model and 0x2 a full refresh; only 0x2 has any visible
  * effect.
  */
 public long mDirtyFlags = -1;

 public final TextView firstText;
 public final TextView secondText;

 public final View.OnClickListener firstClickListener;
 public final View.OnClickListener secondClickListener;


 public TwoLabelItemBinding(DataBindingComponent bindingComponent, View root) {

  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
          null,
        null));
 }

 private TwoLabelItemBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
  super(bindingComponent, root, 0);
   this.firstText = (TextView) bindings[1];
   this.firstText.setTag(null);

   this.secondText = (TextView) bindings[2];
   this.secondText.setTag(null);

   ((LinearLayout) bindings[0]).setTag(null);
  setRootTag(root);
  // listeners
  this.firstClickListener = new IndexedClickListener(this, 1);
  // Source ids 1 and 2 (the first and second listener) select the dismiss and confirm branches in
  // onItemClick.
  this.secondClickListener = new IndexedClickListener(this, 2);
  invalidateAll();
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
    mDirtyFlags = 0x2L;
  }
  requestRebind();
 }

 @Override
 public boolean hasPendingBindings() {
  synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
  }
  return false;
 }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  boolean variableSet = true;
    if (13 == variableId) {
        setViewModel((app.dialog.ConfirmDialogViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public void setViewModel(app.dialog.ConfirmDialogViewModel ViewModel) {
  this.mViewModel = ViewModel;
  synchronized(this) {
    mDirtyFlags |= 0x1L;
  }
  notifyPropertyChanged(13);
  super.requestRebind();
}

 /**
  * No observables are registered (zero local fields), so a field change never needs a rebind.
  */
 @Override
 public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  return false;
 }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // The listeners and outline clipping depend on nothing in the view model, so they are set
        // only on a full refresh. Clipping needs API 21 or later.
        if ((dirtyFlags & 0x2L) != 0) {

            {
                this.firstText.setOnClickListener(firstClickListener);
                this.secondText.setOnClickListener(secondClickListener);
                if (getBuildSdkInt() >= 21) {

                    this.firstText.setClipToOutline(true);
                    this.secondText.setClipToOutline(true);
                }
            }
        }
  }
 // callback impls
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
   // Both branches skip the call when no view model is set; an id other than 1 or 2 does nothing.
   switch(sourceId) {
    case 1: {
     // Dismissing needs only the BaseDialogViewModel part of the confirm dialog model.
     final app.dialog.BaseDialogViewModel viewModel = this.mViewModel;
     final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
     if (viewModelJavaLangObjectNull) {
      viewModel.dismissDialog();
     }
     break;
    }
    case 2: {
     final app.dialog.ConfirmDialogViewModel viewModel = this.mViewModel;
     final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
     if (viewModelJavaLangObjectNull) {
      viewModel.confirm();
     }
     break;
    }
   }
  }
}
