/*
 * Binds a clickable label to a CategoryItem. Tapping the label asks the item's presenter to show
 * the comments display for the item's category, then records an analytics selection. Setting the
 * item (bit 0x1) only marks the binding dirty. executeBindings changes views only after a full
 * invalidation (bit 0x2): it attaches the click listener and turns on outline clipping. The
 * label's text is not set by this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.analytics.selection.CommentSelection;
import app.filter.Category;
import app.presenter.DisplayElement;
import app.presenter.DisplayPresenter;
import app.ui.listitems.CategoryItem;
import ui.callbacks.IndexedClickListener;

public class ClickableTextBinding2
    extends GenericBinding
    implements IndexedClickListener.ClickHandler {

  // Property holders
  public long dirtyFlags = -1L;

  public final TextView label;

  // Listener fields
  public final View.OnClickListener clickListener;

  public ClickableTextBinding2(DataBindingComponent bindingComponent, View view) {
    // Two slots: the root LinearLayout at 0 and the label at 1.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null));
  }

  private ClickableTextBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, 2 /* numBindings */);
    ((LinearLayout) bindings[0]).setTag(null);
    this.label = (TextView) bindings[1];
    label.setTag(null);
    view.setTag(com.jalvevel.manager.R.id.dataBinding, this);
    // listeners
    clickListener = new IndexedClickListener(this, 1);
    // binding invalidate runs
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the one-time setup bit tested in executeBindings.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      // Id 13 is the only accepted variable. It is read back at click time, so the latest item set
      // here is the one that gets opened.
      case 13: {
        this.boundData = (CategoryItem) variable;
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
    CategoryItem boundData = (CategoryItem) this.boundData;
    boolean boundDataNotNull = boundData != null;
    // A click with no item bound is ignored.
    if (boundDataNotNull) {
      DisplayPresenter presenter = boundData.displayPresenter;
      Category category = boundData.category;
      // A subdriver is opened by its own id, with its driver's legacy key.
      Category.SubDriverCategory subcategory = category instanceof Category.SubDriverCategory ? (Category.SubDriverCategory) category : null;
      // For any other category, the element gets getCategoryId and a null sub-key. Both cases pass
      // the category's legacy driver.
      presenter.showDisplay(new DisplayElement.DriverCommentsElement(subcategory != null ? subcategory.subDriverId.value : category.getCategoryId().value,
              category.getLegacyDriver(), subcategory != null ? subcategory.legacySubDriver : null));
      // Tracking runs after showDisplay, so if showDisplay throws, nothing is recorded.
      boundData.analytics.track(CommentSelection.AllComments.INSTANCE);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    // Item changes alone never reach the views here. Only the setup bit does.
    if ((dirtyFlags & 2L) != 0) {
        this.label.setOnClickListener(clickListener);
        // setClipToOutline exists only from API level 21.
        if (getBuildSdkInt() >= 21) {
            label.setClipToOutline(true);
        }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the item bit that executeBindings never acts
        // on.
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
