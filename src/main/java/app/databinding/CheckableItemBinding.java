/*
 * Binds a checkable row to a DriverCategoryItem. The label text comes from the item's label, the
 * label highlight and checkbox follow its selected flag, and the row background follows its
 * highlightColor. Tapping the row calls select on the bound item. Observable changes and
 * setVariable set dirty bits, and executeBindings consumes them to touch only the affected views.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.callbacks.IndexedClickListener;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import app.filter2.DriverCategoryItem;
import app.filter2.SelectableItem;

/**
 * Dirty bits: 1 = selected field changed, 2 = highlightColor changed, 4 = item replaced, 8 = full
 * invalidate.
 */
public class CheckableItemBinding extends RootBinding implements IndexedClickListener.ClickHandler {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public DriverCategoryItem item;
   // bits of the bindings that still have to be executed
   public long dirtyFlags = -1L;
   public final LinearLayout row;
   public final TextView label;
   public final CheckBox checkBox;
   public final View.OnClickListener clickListener;

   public CheckableItemBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
   }

   private CheckableItemBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 2, 0);
      ((LinearLayout) bindings[0]).setTag(null);
      row = (LinearLayout) bindings[1];
      row.setTag(null);
      label = (TextView) bindings[2];
      label.setTag(null);
      checkBox = (CheckBox) bindings[3];
      checkBox.setTag(null);
      view.setTag(com.jalvevel.manager.R.id.dataBinding, this);
      // Clicks reach onItemClick with source id 1; the listener is attached to the row only in a
      // bit-8 pass.
      clickListener = new IndexedClickListener(this, 1);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 8L;
      }
      requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Local field 0 is the selected ObservableBoolean (bit 1) and local field 1 the
      // highlightColor ObservableInt (bit 2); other ids return false.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }
         ObservableInt backgroundField = (ObservableInt) object;
         if (fieldId == 0) {
            synchronized (this) {
               dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      ObservableBoolean selectedField = (ObservableBoolean) object;
      if (fieldId == 0) {
         synchronized (this) {
            dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled;
      if (13 == variableId) {
         item = (DriverCategoryItem) value;
         synchronized (this) {
            // Bit 4 refreshes the label text, selection state and background, since all three read
            // from the replaced item.
            dirtyFlags |= 4L;
         }
         notifyPropertyChanged(13);
         requestRebind();
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      // A click before any item is bound does nothing.
      SelectableItem selectable = (DriverCategoryItem) item;
      if (selectable != null) {
         selectable.select();
      }
   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized (this) {
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      DriverCategoryItem category = (DriverCategoryItem) item;
      int background = 0;
      ObservableInt backgroundField = null;
      String name = null;
      boolean selected;
      if ((0xfL & flags) != 0L) {
         // The label text is recomputed only for bits 4 or 8 (0xc); a selection or colour change
         // alone leaves name null, and the text setter below is skipped for those flags.
         name = (flags & 0xcL) != 0L && category != null ? category.label : null;
         if ((flags & 0xdL) != 0L) {
            ObservableBoolean selectedField;
            if (category != null) {
               selectedField = category.selected;
            } else {
               selectedField = null;
            }
            // Re-subscribes slot 0 to the current item's selected field, or clears it when no item
            // is bound.
            updateRegistration(0, selectedField);
            if (selectedField != null) {
               selected = selectedField.get();
            } else {
               selected = false;
            }
         } else {
            selected = false;
         }
         if ((flags & 0xeL) != 0L) {
            if (category != null) {
               backgroundField = category.highlightColor;
            }
            // With no item the background stays 0 and slot 1 is unregistered.
            updateRegistration(1, backgroundField);
            if (backgroundField != null) {
               background = backgroundField.get();
            }
         }
      } else {
         selected = false;
      }
      if ((flags & 8L) != 0L) {
         row.setOnClickListener(clickListener);
      }
      if ((0xeL & flags) != 0L) {
         ViewBindingAdaptersKt.setBackgroundColor(row, background);
      }
      if ((flags & 0xcL) != 0L) {
         TextViewBindingAdapter.setText(label, name);
      }
      // Example: toggling selection sets bit 1 only, so flags 1 & 0xd updates highlight and
      // checkbox while background (0xe) and text (0xc) are left as they were.
      if ((flags & 0xdL) != 0L) {
         ViewBindingAdaptersKt.setHighlighted(label, selected);
         CompoundButtonBindingAdapter.setChecked(checkBox, selected);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }
}
