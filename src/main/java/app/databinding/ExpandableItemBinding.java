/*
 * Binds an expandable row, made of a title and an included expand button, to an
 * ExpandableDriversItemViewModel. Tapping the container toggles the model's isExpanded. The
 * model's isExpanded is observed as local id 0 (bit 0x1) and its titleRes as id 1 (bit 0x2).
 * Setting the model sets 0x4 and invalidateAll sets 0x8. A toggle therefore sets bit 0x1 through
 * onFieldChange, and the base schedules a rebind because true was returned. executeBindings
 * recomputes only what the bits require: mask 13 (0x1, 0x4, 0x8) rebinds the expand button and
 * mask 14 (0x2, 0x4, 0x8) rebinds the title.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalvevel.manager.ui.shared.SharedExtensionsKt;
import overview.drivers.ExpandableDriversItemViewModel;
import ui.callbacks.IndexedClickListener;

public class ExpandableItemBinding
    extends RootBinding
    implements IndexedClickListener.ClickHandler {

  /**
   * The size of 5 matches the five-slot bindings array.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);

  // Property holders
  public long dirtyFlags = -1L;

  public final FrameLayout container;

  public final FlagBinding expandButton;

  public final TextView title;

  // Listener fields
  public final View.OnClickListener clickListener;

  static {
    // expand_button_view is included inside slot 2 and its binding is stored at slot 4.
    INCLUDES.setIncludes(2, new String[]{"expand_button_view"}, new int[]{4},
        new int[]{com.jalvevel.manager.R.layout.expand_button_view});
  }

  public ExpandableItemBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, INCLUDES, null));
  }

  private ExpandableItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Two local fields match the observable ids 0 and 1 used in updateRegistration.
    super(bindingComponent, view, 2, 2 /* numBindings */);
    ((LinearLayout) bindings[0]).setTag(null);
    this.container = (FrameLayout) bindings[1];
    container.setTag(null);
    ((LinearLayout) bindings[2]).setTag(null);
    this.expandButton = (FlagBinding) bindings[4];
    setContainedBinding(expandButton);
    this.title = (TextView) bindings[3];
    title.setTag(null);
    view.setTag(com.jalvevel.manager.R.id.dataBinding, this);
    // listeners
    clickListener = new IndexedClickListener(this, 1);
    // binding invalidate runs
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is in masks 13, 14 and 15, so a full invalidation rebinds the button, the title
        // and the listener.
        dirtyFlags = 0x8L;
    }
    expandButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Id 0 is always the isExpanded observable and id 1 the titleRes observable, as registered
        // in executeBindings.
        return onChangeViewModelIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1:
        return onChangeViewModelTitleRes((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelIsExpanded(androidx.databinding.ObservableBoolean viewModelIsExpanded, final int listenerFieldId) {
    switch (listenerFieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelTitleRes(androidx.databinding.ObservableInt viewModelTitleRes, final int listenerFieldId) {
    switch (listenerFieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 1L << 1;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    expandButton.setLifecycleOwner(owner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      case 13: {
        // The model is stored in the base's extraData and cast back wherever it is read.
        extraData = (ExpandableDriversItemViewModel) variable;
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        requestRebind();
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onItemClick(int callbackId, View rootView) {
    // clickListener
    ExpandableDriversItemViewModel viewModel = (ExpandableDriversItemViewModel) extraData;
    boolean viewModelNotNull = viewModel != null;
    // A click with no model bound does nothing.
    if (viewModelNotNull) {
      SharedExtensionsKt.toggle(viewModel.isExpanded);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    ExpandableDriversItemViewModel viewModel = (ExpandableDriversItemViewModel) extraData;
    int viewModelTitleResGet = 0;
    androidx.databinding.ObservableInt viewModelTitleRes = null;
    androidx.databinding.ObservableBoolean viewModelIsExpanded = null;
    // Mask 15 covers all four bits. With none of them set, nothing is read.
    if ((dirtyFlags & 15L) != 0) {
        if ((dirtyFlags & 13L) != 0) {
            if (viewModel != null) {
                viewModelIsExpanded = viewModel.isExpanded;
            } else {
                viewModelIsExpanded = null;
            }
            // Registering under id 0 moves the observer to the current model's ObservableBoolean.
            // With a null model, it unregisters.
            updateRegistration(0, viewModelIsExpanded);
        } else {
            viewModelIsExpanded = null;
        }
        // For example, a titleRes change alone leaves the flags at 0x2. 0x2 & 13 = 0, so the
        // expand button is skipped, while 0x2 & 14 is nonzero, so the title is re-read.
        if ((dirtyFlags & 14L) != 0) {
            if (viewModel != null) {
                viewModelTitleRes = viewModel.titleRes;
            }
            updateRegistration(1, viewModelTitleRes);
            if (viewModelTitleRes != null) {
                // With a null model or a null titleRes, the value stays 0.
                viewModelTitleResGet = viewModelTitleRes.get();
            }
        }
    }
    if ((dirtyFlags & 8L) != 0) {
        this.container.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 13L) != 0) {
        // The ObservableBoolean itself is passed, not its current value.
        this.expandButton.setFlag(viewModelIsExpanded);
    }
    if ((dirtyFlags & 14L) != 0) {
        // The int overload of setText treats the value as a string resource id.
        this.title.setText(viewModelTitleResGet);
    }
    // Runs the included button binding after its flag has been updated.
    executeBindingsOn(expandButton);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (expandButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }
}
