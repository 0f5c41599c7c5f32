/*
 * Binds one checkable filter row. A FilterItem supplies a label resource, a highlight color and an
 * observable selected flag, and these drive the text, the bold style, the text color and the check
 * box. Changes arrive through setVariable and onFieldChange, which only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings then reads the flags once and updates only the views whose
 * inputs changed. Tapping the container goes through the IndexedClickListener to onItemClick,
 * which asks the item to select itself.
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

import app.filter2.FilterItem;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import ui.callbacks.IndexedClickListener;

public class CheckableItemBinding2 extends CheckableBaseBinding implements IndexedClickListener.ClickHandler  {

  
 /**
  * Bit set of pending work: 0x1 means the highlight color changed, 0x2 the selected flag changed,
  * 0x4 a new item was set and 0x8 a full refresh. Starting at -1 marks everything dirty until
  * invalidateAll in the constructor narrows it to 0x8.
  */
 public long mDirtyFlags = -1;

 public final LinearLayout container;
 public final TextView textView;
 public final CheckBox checkBox;

 /**
  * Sends clicks to onItemClick with source id 1. There is only one clickable view here, so
  * onItemClick does not check the id.
  */
 public final View.OnClickListener clickListener;


 public CheckableItemBinding2(DataBindingComponent bindingComponent, View root) {

  // Four views are mapped: the root at index 0, then the container, text and check box at indexes
  // 1 to 3.
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
          null,
        null));
 }

 private CheckableItemBinding2(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
  super(bindingComponent, root, 2
  , 2
  );
   this.container = (LinearLayout) bindings[1];
   this.container.setTag(null);

   this.textView = (TextView) bindings[2];
   this.textView.setTag(null);
   this.checkBox = (CheckBox) bindings[3];
   this.checkBox.setTag(null);

   ((LinearLayout) bindings[0]).setTag(null);
  setRootTag(root);
  // listeners
  this.clickListener = new IndexedClickListener(this, 1);
  invalidateAll();
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
    mDirtyFlags = 0x8L;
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
    // Only variable id 13 is accepted; any other id returns false, which tells the caller the
    // variable was not used here.
    if (13 == variableId) {
        this.item = (FilterItem) variable;
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

 @Override
 public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  switch (localFieldId) {
    case 0 :
        return onChangeItemHighlightColor((ObservableInt) object, fieldId);
    case 1 :
        return onChangeItemSelected((ObservableBoolean) object, fieldId);
  }
  return false;
 }
 private boolean onChangeItemHighlightColor(ObservableInt ItemHighlightColor, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
 private boolean onChangeItemSelected(ObservableBoolean ItemSelected, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    FilterItem item = (FilterItem) this.item;
    boolean itemSelected = false;
    int itemId = 0;
    ObservableInt itemHighlightColor = null;
    int itemHighlightColor_r = 0;
    ObservableBoolean itemSelected_r = null;
    // Any of the four bits means at least one input must be re-read, and the three masks below
    // pick which. For example, a toggle of item.selected sets only 0x2, which matches 0xe but not
    // 0xd or 0xc. So only the selected state is read, and only the bold style and the check box
    // are updated.
    boolean invalidateFlagsJavaLangObjectNull = (dirtyFlags & 0xfL) != 0;
    if (invalidateFlagsJavaLangObjectNull) {


        long invalidateFlags0 = dirtyFlags & 0xdL;
        if (invalidateFlags0 != 0) {

                if (item != null) {
                    // read item.highlightColor
                    itemHighlightColor = item.highlightColor;
                }
            // Points local field 0 at the current highlight color observable, so later color
            // changes reach onChangeItemHighlightColor. With no item, the color value below falls
            // back to 0.
            updateRegistration(0, itemHighlightColor);


            itemHighlightColor_r = itemHighlightColor != null ? itemHighlightColor.get() : 0;
        }

        long invalidateFlags1 = dirtyFlags & 0xcL;
        if (invalidateFlags1 != 0) {

                if (item != null) {
                    // read item.id
                    itemId = item.id;
                }
        }

        long invalidateFlags2 = dirtyFlags & 0xeL;
        if (invalidateFlags2 != 0) {

                if (item != null) {
                    // read item.selected
                    itemSelected_r = item.selected;
                }
            updateRegistration(1, itemSelected_r);


            itemSelected = (itemSelected_r != null) ? itemSelected_r.get() : false;
        }
    }
        if ((dirtyFlags & 8) != 0) {

            {
                    this.container.setOnClickListener(clickListener);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // itemId is passed as an int, so TextView treats it as a string resource id rather
            // than printing the number.
            this.textView.setText(itemId);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindingAdaptersKt.setBold(this.textView, itemSelected);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemSelected);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdaptersKt.setTextColorRes(this.textView, itemHighlightColor_r);
        }
  }
 // callback impls
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {

   final FilterItem item = (FilterItem) this.item;
   final boolean itemJavaLangObjectNull = (item) != (null);
   if (itemJavaLangObjectNull) {
    item.select();
   }
  }
}
