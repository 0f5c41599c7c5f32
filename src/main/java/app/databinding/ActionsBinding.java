/*
 * Binds a two-button confirmation layout to a ConfirmDialogViewModel. The constructor maps the
 * root and two text views, makes two IndexedClickListeners with ids 1 and 2, and calls
 * invalidateAll. The first executeBindings pass (bit 2) then attaches those listeners to
 * summaryView and secondaryView. Clicks come back through onItemClick, which calls dismissDialog
 * for id 1 and confirm for id 2 once a view model is set. setViewModel only raises bit 1, which
 * executeBindings does not read, so a new view model changes what the clicks call but no view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.callbacks.IndexedClickListener;
import com.jalvevel.manager.R;
import app.dialog.ConfirmDialogViewModel;
import app.dialog.ConfirmDialogViewModel;

public class ActionsBinding extends FragmentBaseBinding implements IndexedClickListener.ClickHandler {
  
  /**
   * Bit 1 marks a new view model and bit 2 a full rebind; the constructor's -1 sets every bit
   * until invalidateAll replaces it.
   */
  public long dirtyFlags;
  public final TextView summaryView;
  public final TextView secondaryView;
  public final View.OnClickListener firstClickListener;
  public final View.OnClickListener secondClickListener;

  /** Inflates dialog_logout_confirm (the logout confirmation) with this binding. */
  public static ActionsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.dialog_logout_confirm, parent, attachToParent);
  }

  public ActionsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.dirtyFlags = -1;

    // The size 3 covers the root at slot 0 and the two text views at slots 1 and 2; no includes or
    // id-mapped views are passed.
    Object[] mapBinding = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);

    LinearLayout actionsContainer = (LinearLayout) mapBinding[0];
    actionsContainer.setTag(null);

    this.summaryView = (TextView) mapBinding[1];
    this.summaryView.setTag(null);

    this.secondaryView = (TextView) mapBinding[2];
    this.secondaryView.setTag(null);

    // Tagging the root lets DataBindingUtil.getBinding find this binding from the view.
    root.setTag(R.id.dataBinding, this);

    // The index given to each listener is the sourceId that onItemClick switches on.
    firstClickListener = new IndexedClickListener(this, 1);
    secondClickListener = new IndexedClickListener(this, 2);

    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Only bit 2 is set, the one executeBindings needs to attach the click listeners.
      this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any id other than 13 returns false, so the caller learns this layout has no such variable.
    if (13 == variableId) {
      setViewModel((ConfirmDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ConfirmDialogViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackView) {
    switch(sourceId) {
      case 1: {
        final ConfirmDialogViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Clicks that arrive before setViewModel do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.dismissDialog();
        }
        break;
      }
      case 2: {
        final ConfirmDialogViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.confirm();
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means bits set while views are updated stay for the
      // next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    if ((dirtyFlags & 2) != 0) {
            this.summaryView.setOnClickListener(firstClickListener);
            this.secondaryView.setOnClickListener(secondClickListener);
            // setClipToOutline exists only from API 21, so older devices skip it.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.summaryView.setClipToOutline(true);
                this.secondaryView.setClipToOutline(true);
            }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work whenever any dirty bit is still set.
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }
}
