/*
 * Binds a row with an icon and a label to a CommentItemData. The label shows its displayName, and
 * the icon is loaded from the legacyDriver of its item. Nothing is observed, so a refresh happens
 * only when setVariable stores new data or the whole binding is invalidated. Tapping the row opens
 * a driver comments display built from the item's category and driver fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import images.TextBinder;
import app.presenter.DisplayElement;
import ui.callbacks.IndexedClickListener;

public class IconLabelItemBinding extends GenericBinding implements IndexedClickListener.ClickHandler  {

  
 /**
  * Pending work bits: 0x1 means new data and 0x2 a full refresh. The starting value -1 marks
  * everything dirty before invalidateAll sets 0x2.
  */
 public long mDirtyFlags = -1;

 public final LinearLayout container;
 public final ImageView icon;
 public final TextView label;

 public final View.OnClickListener clickListener;

 public IconLabelItemBinding(DataBindingComponent bindingComponent, View root) {

  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
          null,
        null));
 }

 private IconLabelItemBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
  // Zero local fields means no observable is registered, which is why onFieldChange always returns
  // false.
  super(bindingComponent, root, 0
  , 1
  );
   this.container = (LinearLayout) bindings[0];
   this.container.setTag(null);

   this.icon = (ImageView) bindings[1];
   this.icon.setTag(null);

   this.label = (TextView) bindings[2];
   this.label.setTag(null);

  setRootTag(root);
  // listeners
  this.clickListener = new IndexedClickListener(this, 1);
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
        // Variable 13 is cast to CommentItemData; setting it marks bit 0x1 and requests a rebind.
        this.boundData = (app.comments2.CommentItemData) variable;
        synchronized(this) {
          mDirtyFlags |= 0x1L;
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
  return false;
 }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    app.comments2.CommentItemData boundData = (app.comments2.CommentItemData) this.boundData;
    String boundDataDisplayName = null;
    boolean invalidateFlagsJavaLangObjectNull = (dirtyFlags & 0x3L) != 0;
    String boundDataItemLegacyDriver = null;
    app.engagement.EngagementDriver boundDataItem = null;
    // Either bit re-reads both values. When boundData or its item is null, the label and the icon
    // are bound with null.
    if (invalidateFlagsJavaLangObjectNull) {


            if (boundData != null) {
                // read boundData.displayName
                boundDataDisplayName = boundData.displayName;
                // read boundData.item
                boundDataItem = boundData.item;
            }


            if (boundDataItem != null) {
                // read boundData.item.legacyDriver
                boundDataItemLegacyDriver = boundDataItem.legacyDriver;
            }
    }
        // The listener and outline clipping do not depend on the data, so they are set only on a
        // full refresh. Clipping is applied only on API 21 and later, where setClipToOutline
        // exists.
        if ((dirtyFlags & 2) != 0) {

            {
                    this.container.setOnClickListener(clickListener);
                if (getBuildSdkInt() >= 21) {

                    this.container.setClipToOutline(true);
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextBinder.loadIcon(this.icon, boundDataItemLegacyDriver);
            TextViewBindingAdapter.setText(this.label, boundDataDisplayName);
        }
  }
 // callback impls
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {

   final app.comments2.CommentItemData boundData = (app.comments2.CommentItemData) this.boundData;
   final boolean boundDataJavaLangObjectNull = (boundData) != (null);
   if (boundDataJavaLangObjectNull) {

    // The element is built from the item held at tap time, so it reflects the most recent
    // setVariable call.
    boundData.appServiceHelpers.getViewComponent().showDisplay(new DisplayElement.DriverCommentsElement(
    boundData.item.categoryId
    , boundData.item.legacyDriver
    , boundData.item.legacySubdriver));
   }
  }
}
