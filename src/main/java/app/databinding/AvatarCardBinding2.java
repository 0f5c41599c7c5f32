/*
 * Binds a card row to a ConversationItem, showing an avatar image and a name, and passes clicks on
 * the row to the item's onClick callback with the item's domain data. Setting variable 13 stores
 * the item and sets dirty bit 0x1. invalidateAll sets bit 0x2, which drives the one-time setup of
 * the click listener and the scale type. executeBindings takes and clears the flags under the
 * object's lock, reads the item's fields, pushes them into the card, the included avatar binding
 * and the name view, and then runs the avatar binding's own pending work.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

import adapters.TextAdapters;
import app.conversation4.ConversationItem;
import app.conversation2.Employee;
import app.avatar.AvatarDimensions;
import app.dialog.SegmentStyle;
import ui.callbacks.IndexedClickListener;

public class AvatarCardBinding2
    extends BaseBinding2
    implements IndexedClickListener.ClickHandler {

  /**
   * The size of 5 matches the five-slot bindings array that the constructor unpacks.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);

  // Property holders
  public long dirtyFlags = -1L;

  public final LinearLayout container;

  public final MaterialCardView card;

  public final ImageScaleBinding avatar;

  public final TextView name;

  // Listener fields
  public final View.OnClickListener clickListener;

  static {
    // The avatar_view layout is included inside slot 2 (the card), and its binding is stored at
    // slot 4, which the constructor reads as avatar.
    INCLUDES.setIncludes(2, new String[]{"avatar_view"}, new int[]{4},
        new int[]{com.jalvevel.manager.R.layout.avatar_view});
  }

  public AvatarCardBinding2(DataBindingComponent bindingComponent, View view) {
    // mapBindings fills five slots: the root at 0, container at 1, card at 2, name at 3 and the
    // included avatar binding at 4.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, INCLUDES, null));
  }

  private AvatarCardBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, 1 /* numBindings */);
    ((LinearLayout) bindings[0]).setTag(null);
    this.container = (LinearLayout) bindings[1];
    container.setTag(null);
    this.card = (MaterialCardView) bindings[2];
    card.setTag(null);
    this.avatar = (ImageScaleBinding) bindings[4];
    setContainedBinding(avatar);
    this.name = (TextView) bindings[3];
    name.setTag(null);
    // Tagging the root with this binding lets code that holds only the view find its binding.
    view.setTag(com.jalvevel.manager.R.id.dataBinding, this);
    // listeners
    clickListener = new IndexedClickListener(this, 1);
    // binding invalidate runs
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assignment replaces the flags rather than OR-ing into them, so bit 0x1 is dropped.
        // executeBindings masks with 3, so bit 0x2 on its own still rebinds every item-derived
        // value.
        dirtyFlags = 0x2L;
    }
    avatar.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    avatar.setLifecycleOwner(owner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      // Id 13 is the only variable accepted. Any other id returns false so the caller can tell the
      // variable was not taken.
      case 13: {
        this.data = (ConversationItem) variable;
        synchronized(this) {
          dirtyFlags |= 0x1L;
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
    ConversationItem data = (ConversationItem) this.data;
    boolean dataNotNull = data != null;
    // With no item bound, a click does nothing.
    if (dataNotNull) {
      data.onClick.invoke(data.domainData);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    int itemMaxLines = 0;
    ConversationItem item = (ConversationItem) data;
    // The result is nonzero when the item changed (0x1) or a full invalidation is pending (0x2).
    // For example, right after construction the flags are 0x2, and 3 & 2 = 2, so all item values
    // are recomputed.
    long changedFlags = 3L & dirtyFlags;
    SegmentStyle measurementsImageModel = null;
    String itemName;
    if (changedFlags != 0L) {
        Employee domainData;
        AvatarDimensions measurements;
        if (item != null) {
            domainData = item.domainData;
            itemMaxLines = item.maxLines;
            measurements = item.measurements;
        } else {
            // A null item yields maxLines 0, a null name and a null image model, which are then
            // pushed to the views like real values.
            itemMaxLines = 0;
            domainData = null;
            measurements = null;
        }
        itemName = domainData != null ? domainData.name : null;
        if (measurements != null) {
            measurementsImageModel = measurements.value;
        }
    } else {
        itemName = null;
    }
    // Only invalidateAll sets bit 0x2, so the listener and scale type are applied once per full
    // invalidation and not on each item change.
    if ((dirtyFlags & 2L) != 0) {
        this.container.setOnClickListener(clickListener);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
    if (changedFlags != 0) {
        // The same maxLines value is passed for both size arguments.
        ViewBindingAdaptersKt.setCardSize(this.card, itemMaxLines, itemMaxLines, Boolean.TRUE);
        avatar.setImageModel(measurementsImageModel);
        TextAdapters.setTextOrHide(this.name, itemName);
    }
    // Runs the included avatar binding now, so its views update in the same pass as this one.
    executeBindingsOn(avatar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending for this binding.
    if (avatar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered here, so field changes never trigger a rebind.
    return false;
  }
}
