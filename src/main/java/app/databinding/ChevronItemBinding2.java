/*
 * Binds one driver row to a DriverItemViewModel: a left icon, an avatar image, a title, a
 * subtitle, a summary, a chevron arrow and a divider. setVariable stores the view model and marks
 * it dirty. executeBindings registers each of the model's eight observable fields under a local
 * id, and a change reported to onFieldChange sets that field's dirty bit. executeBindings then
 * takes and clears the dirty bits under the lock and refreshes only the views whose masks they
 * hit. A tap on the root goes through the indexed click listener to onItemClick, which forwards it
 * to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.dialog.SpannedText;
import app.engagement.EngagementDriver;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.SpannedTextView;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import images.TextBinder;
import overview.drivers.DriverItemViewModel;
import ui.callbacks.IndexedClickListener;

/**
 * Implements the click handler so that the listener built with source id 1 can call back into this
 * binding.
 */
public class ChevronItemBinding2 extends ImageTextBinding implements IndexedClickListener.ClickHandler {
    // Views the base keeps under other names.
    public final Object actionIcon;
    public final Object avatarView;
    public final TextView label;
    public final Object bodyView;
    // The bound variable, which setVariable sets (the base holds it under another name).
    public DriverItemViewModel mutableData;
  /**
   * Maps view ids to binding slots for views that mapBindings finds by id rather than by tag.
   */
  public static final SparseIntArray VIEWS_WITH_IDS;
  // Dirty bits: 1..128 observable fields, 256 view model, 512 full rebind.
  public long dirtyFlags;
  public final ConstraintLayout root;
  public final ImageView chevronIcon;
  public final View divider;
  /**
   * Built once in the constructor and attached to the root on each full rebind; its clicks arrive
   * at onItemClick with source id 1.
   */
  public final View.OnClickListener callback;

  /**
   * mapBindings walks the inflated tree and fills a 9-slot array, using VIEWS_WITH_IDS for the one
   * view looked up by id.
   */
  public ChevronItemBinding2(DataBindingComponent bindingComponent, View rootView) {
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 9, null, VIEWS_WITH_IDS));
  }

  private ChevronItemBinding2(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    // Local field count 8 gives one slot to each observable that executeBindings registers under
    // ids 0 to 7; the base receives the views at array slots 2, 8, 1, 3, 4 and 6.
    super(bindingComponent, rootView, 8, (ImageView) bindings[2], (ImageView) bindings[8], (ImageView) bindings[1], (SpannedTextView) bindings[3], (TextView) bindings[4], (SpannedTextView) bindings[6]);
    this.actionIcon = this.avatar;
    this.avatarView = this.mainTitle;
    this.label = this.titleRecyclerText;
    this.bodyView = this.textContainer;
    // All bits are set here until invalidateAll replaces them with 512 a few lines below.
    this.dirtyFlags = -1L;
    // Clears the tags that mapBindings used to locate each bound view.
    this.leftIcon.setTag(null);
    ((ImageView) this.actionIcon).setTag(null);
    ((SpannedTextView) this.avatarView).setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.chevronIcon = (ImageView) bindings[5];
    this.chevronIcon.setTag(null);
    this.divider = (View) bindings[7];
    this.divider.setTag(null);
    this.label.setTag(null);
    ((SpannedTextView) this.bodyView).setTag(null);
    // Lets the data binding library find this binding from its root view.
    rootView.setTag(R.id.dataBinding, this);
    this.callback = new IndexedClickListener(this, 1);
    // Schedules the first full bind; nothing from the view model reaches the views until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: 512 is the full-rebind bit, and every mask in executeBindings
      // includes it, so every view is refreshed.
      this.dirtyFlags = 512L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each local id is the one executeBindings passed to updateRegistration for that observable,
    // and ids 0 to 7 set bits 1 to 128 in the listed order. fieldId 0 means the whole observable
    // changed, and any other fieldId is ignored. Returning true tells the base that the binding is
    // now dirty.
    switch (localFieldId) {
      case 0:
        ObservableInt arrowResource = (ObservableInt) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          this.dirtyFlags |= 1L;
        }
        return true;
      case 1:
        ObservableBoolean isArrowVisible = (ObservableBoolean) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          this.dirtyFlags |= 2L;
        }
        return true;
      case 2:
        ObservableField subtitle = (ObservableField) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          this.dirtyFlags |= 4L;
        }
        return true;
      case 3:
        ObservableBoolean isVisible = (ObservableBoolean) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          this.dirtyFlags |= 8L;
        }
        return true;
      case 4:
        ObservableInt iconResource = (ObservableInt) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          this.dirtyFlags |= 16L;
        }
        return true;
      case 5:
        ObservableBoolean isIconVisible = (ObservableBoolean) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          this.dirtyFlags |= 32L;
        }
        return true;
      case 6:
        ObservableField title = (ObservableField) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          this.dirtyFlags |= 64L;
        }
        return true;
      case 7:
        ObservableField summary = (ObservableField) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          this.dirtyFlags |= 128L;
        }
        return true;
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Only variable id 13 is accepted; any other id returns false so the caller knows this binding
    // did not take it.
    if (13 != variableId) {
      return false;
    }
    this.mutableData = (DriverItemViewModel) value;
    synchronized (this) {
      // Bit 256 makes every view-model block in executeBindings run again, which also re-registers
      // each observable of the new model.
      this.dirtyFlags |= 256;
    }
    notifyPropertyChanged(13);
    requestRebind();
    return true;
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    // The source id is ignored because only one listener feeds this method; a tap before any view
    // model is set does nothing.
    DriverItemViewModel driverItemViewModel = (DriverItemViewModel) this.mutableData;
    if (driverItemViewModel != null) {
      driverItemViewModel.onItemClicked();
    }
  }

  @Override
  public void executeBindings() {
    long flags;
    synchronized (this) {
      // Reading and clearing the bits under the same lock the setters use means a change arriving
      // mid-bind sets fresh bits and is picked up by a later pass.
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    DriverItemViewModel driverItemViewModel = (DriverItemViewModel) this.mutableData;
    SpannedText summaryText = null;
    int arrowResourceValue;
    boolean arrowVisible;
    String subtitleText;
    boolean dividerVisible;
    int iconResourceValue;
    SpannedText titleText;
    String imageUrl;
    boolean iconVisible;
    // 1023 is the OR of all ten bits; when none is set, the else branch gives every value its
    // default.
    if ((flags & 1023) != 0) {
      // Each mask is the field's own bit plus 256 and 512. For example, 769 = 512 + 256 + 1, so
      // the value is reread when that observable fires, when the view model changes, or on a full
      // rebind.
      if ((flags & 769) != 0) {
        ObservableInt arrowResource;
        if (driverItemViewModel != null) {
          arrowResource = driverItemViewModel.arrowResource;
        } else {
          arrowResource = null;
        }
        // With a null view model this passes null, which drops any listener left on the previous
        // model's observable.
        updateRegistration(0, arrowResource);
        if (arrowResource != null) {
          arrowResourceValue = arrowResource.get();
        } else {
          arrowResourceValue = 0;
        }
      } else {
        arrowResourceValue = 0;
      }
      if ((flags & 770) != 0) {
        ObservableBoolean isArrowVisible;
        if (driverItemViewModel != null) {
          isArrowVisible = driverItemViewModel.isArrowVisible;
        } else {
          isArrowVisible = null;
        }
        updateRegistration(1, isArrowVisible);
        if (isArrowVisible != null) {
          arrowVisible = isArrowVisible.get();
        } else {
          arrowVisible = false;
        }
      } else {
        arrowVisible = false;
      }
      if ((flags & 772) != 0) {
        ObservableField subtitle;
        if (driverItemViewModel != null) {
          subtitle = driverItemViewModel.subtitle;
        } else {
          subtitle = null;
        }
        updateRegistration(2, subtitle);
        if (subtitle != null) {
          subtitleText = (String) subtitle.get();
        } else {
          subtitleText = null;
        }
      } else {
        subtitleText = null;
      }
      if ((flags & 776) != 0) {
        ObservableBoolean isVisible;
        if (driverItemViewModel != null) {
          isVisible = driverItemViewModel.isVisible;
        } else {
          isVisible = null;
        }
        updateRegistration(3, isVisible);
        if (isVisible != null) {
          dividerVisible = isVisible.get();
        } else {
          dividerVisible = false;
        }
      } else {
        dividerVisible = false;
      }
      if ((flags & 784) != 0) {
        ObservableInt iconResource;
        if (driverItemViewModel != null) {
          iconResource = driverItemViewModel.iconResource;
        } else {
          iconResource = null;
        }
        updateRegistration(4, iconResource);
        if (iconResource != null) {
          iconResourceValue = iconResource.get();
        } else {
          iconResourceValue = 0;
        }
      } else {
        iconResourceValue = 0;
      }
      // 768 holds only the view-model and full-rebind bits: the avatar comes from plain fields of
      // data, so a change inside them is not seen until the view model is set again.
      if ((flags & 768) != 0) {
        EngagementDriver driver;
        if (driverItemViewModel != null) {
          driver = driverItemViewModel.data;
        } else {
          driver = null;
        }
        if (driver != null) {
          // A driver with no setByEmployee gives a null URL, which is handed to setImageUrl
          // unchanged.
          imageUrl = driver.setByEmployee != null ? driver.setByEmployee.avatar : null;
        } else {
          imageUrl = null;
        }
      } else {
        imageUrl = null;
      }
      if ((flags & 800) != 0) {
        ObservableBoolean isIconVisible;
        if (driverItemViewModel != null) {
          isIconVisible = driverItemViewModel.isIconVisible;
        } else {
          isIconVisible = null;
        }
        updateRegistration(5, isIconVisible);
        if (isIconVisible != null) {
          iconVisible = isIconVisible.get();
        } else {
          iconVisible = false;
        }
      } else {
        iconVisible = false;
      }
      if ((flags & 832) != 0) {
        ObservableField title;
        if (driverItemViewModel != null) {
          title = driverItemViewModel.title;
        } else {
          title = null;
        }
        updateRegistration(6, title);
        if (title != null) {
          titleText = (SpannedText) title.get();
        } else {
          titleText = null;
        }
      } else {
        titleText = null;
      }
      if ((flags & 896) != 0) {
        ObservableField summary;
        if (driverItemViewModel != null) {
          summary = driverItemViewModel.summary;
        } else {
          summary = null;
        }
        updateRegistration(7, summary);
        if (summary != null) {
          // summaryText was initialised to null, so this branch needs no else.
          summaryText = (SpannedText) summary.get();
        }
      }
    } else {
      imageUrl = null;
      summaryText = null;
      titleText = null;
      subtitleText = null;
      arrowResourceValue = 0;
      dividerVisible = false;
      iconResourceValue = 0;
      arrowVisible = false;
      iconVisible = false;
    }
    // Each view is written only when its mask matches. For example, an isArrowVisible change sets
    // bit 2, so flags is 2 and only the 770 block below runs: the chevron's visibility is updated
    // and no other view is touched.
    if ((flags & 800) != 0) {
      // The left icon goes through setVisibleOrInvisible, while the chevron and divider go through
      // setVisibleOrGone.
      ViewBindingAdaptersKt.setVisibleOrInvisible(this.leftIcon, iconVisible);
    }
    if ((flags & 784) != 0) {
      ViewBindingAdaptersKt.setImageResourceIfValid(this.leftIcon, iconResourceValue);
    }
    if ((flags & 768) != 0) {
      TextBinder.setImageUrl((ImageView) this.actionIcon, imageUrl);
    }
    if ((flags & 832) != 0) {
      ((SpannedTextView) this.avatarView).setViewModel(titleText);
    }
    // The callback never changes, so it is attached only on a full rebind.
    if ((flags & 512) != 0) {
      this.root.setOnClickListener(this.callback);
    }
    if ((flags & 770) != 0) {
      ViewBindingAdaptersKt.setVisibleOrGone(this.chevronIcon, arrowVisible);
    }
    if ((flags & 769) != 0) {
      ViewBindingAdaptersKt.setImageResourceIfValid(this.chevronIcon, arrowResourceValue);
    }
    if ((flags & 776) != 0) {
      // The divider's visibility is driven by the view model's isVisible field.
      ViewBindingAdaptersKt.setVisibleOrGone(this.divider, dividerVisible);
    }
    if ((flags & 772) != 0) {
      TextViewBindingAdapter.setText(this.label, subtitleText);
    }
    if ((flags & 896) != 0) {
      ((SpannedTextView) this.bodyView).setViewModel(summaryText);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including the 512 left by invalidateAll, means executeBindings still has work
      // to do.
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    VIEWS_WITH_IDS = sparseIntArray;
    // Only the chevron is looked up by id, at slot 8; the other bound views are found through
    // their layout tags.
    sparseIntArray.put(R.id.chevron, 8);
  }
}
