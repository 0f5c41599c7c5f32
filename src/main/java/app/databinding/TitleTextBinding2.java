/*
 * Shows a TitleItem's text in a single TextView that is also the layout root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.items.TitleItem;
import com.jalvevel.manager.R;

/**
 * Binds a TitleItem's text to the title view. Dirty bit 1 is the item and bit 2 is a full rebind.
 */
public class TitleTextBinding2 extends AbstractBaseBinding {
  // Dirty bits of the bindings still to be executed.
  public long dirtyFlags;

  public final TextView title;

  public TitleTextBinding2(DataBindingComponent bindingComponent, View root) {
    // One slot: the root view itself is the title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private TitleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.dirtyFlags = -1L;
    this.title = (TextView) bindings[0];
    this.title.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so a field change never marks this binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    if (13 != variableId) {
      return false;
    }
    // The item is kept in the base's tag field, which executeBindings reads back; a value that is
    // not a TitleItem fails this cast.
    this.tag = (TitleItem) value;
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(13);
    requestRebind();
    return true;
  }

  @Override
  public void executeBindings() {
    long flags;
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String text = null;
    TitleItem textItem = (TitleItem) this.tag;
    // Mask 3 covers both bits, so the text is set on the first bind and again after every
    // setVariable.
    long viewModelFlags = flags & 3;
    // A null item leaves text null, and null is then passed to setText for the title.
    if (viewModelFlags != 0 && textItem != null) {
      text = textItem.text;
    }
    if (viewModelFlags != 0) {
      TextViewBindingAdapter.setText(this.title, text);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }
}
