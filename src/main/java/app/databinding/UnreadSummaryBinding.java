/*
 * The constructor maps five views, makes one click listener and invalidates with bit 4.
 * setVariable stores the item and raises bit 2. executeBindings builds the title and description
 * from the item's summary and registers item.selected as local field 0. Changes to selected raise
 * bit 1 and switch between the progress bar and the action view. A click sets selected before
 * markAsRead runs, so the row shows progress while the request is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.callbacks.IndexedClickListener;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.comments.CommentsSummaryItem;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import app.comments2.DismissLambda;
import app.dialog.StringResolver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds an unread-comments summary row to a CommentsSummaryItem held in mData. Tapping the action view
 * marks the comments as read.
 */
public class UnreadSummaryBinding extends BaseViewBinding2 implements IndexedClickListener.ClickHandler {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public CommentsSummaryItem mData;
  
  /**
   * Bit 1 is a selected change, bit 2 a new item and bit 4 a full rebind; -1 sets every bit until
   * invalidateAll.
   */
  public long dirtyFlags;
  public final TextView titleView;
  public final TextView descriptionView;
  public final ProgressBar progressBar;
  public final TextView actionView;
  public final View.OnClickListener clickListener;

  public UnreadSummaryBinding(DataBindingComponent bindingComponent, View root) {
    // One local field, the item's selected flag.
    super(bindingComponent, root, 1, 0);
    this.dirtyFlags = -1;

    // Five slots: the root container at 0, then the title, description, progress bar and action
    // view.
    Object[] mapBinding = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null);

    LinearLayout titleViewContainer = (LinearLayout) mapBinding[0];
    titleViewContainer.setTag(null);

    this.titleView = (TextView) mapBinding[1];
    this.titleView.setTag(null);

    this.descriptionView = (TextView) mapBinding[2];
    this.descriptionView.setTag(null);

    this.progressBar = (ProgressBar) mapBinding[3];
    this.progressBar.setTag(null);

    this.actionView = (TextView) mapBinding[4];
    this.actionView.setTag(null);

    root.setTag(R.id.dataBinding, this);

    clickListener = new IndexedClickListener(this, 1);

    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // 4 is the full-rebind bit; every mask in executeBindings (7, 6, 4) includes it.
      this.dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeItemSelected((ObservableBoolean) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeItemSelected(ObservableBoolean itemSelected, int fieldId) {
    // Field id 0 means the whole value changed; other ids schedule no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 13 is the only one this layout accepts.
    if (13 == variableId) {
      mData = (CommentsSummaryItem) variable;
      synchronized(this) {
        dirtyFlags |= 2;
      }
      notifyPropertyChanged(13);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void onItemClick(int sourceId, View callbackView) {
    // Only one listener exists, so sourceId is not checked.
    final CommentsSummaryItem item = (CommentsSummaryItem) mData;
    if (item != null) {
      // Setting selected raises bit 1, so the next pass shows the progress bar and hides the
      // action view.
      item.selected.set(true);
      // An error from markAsRead is handed to DismissLambda together with the item.
      item.commentsInteractor.markAsRead().onError(new DismissLambda(item));
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CommentsSummaryItem item = (CommentsSummaryItem) mData;
    String descriptionText = null;
    boolean itemSelectedGet = false;
    boolean notItemSelectedGet;
    String titleText;

    // 7 is any bit; selected is reread and reregistered on any change, including a new item.
    if ((dirtyFlags & 7) != 0) {
      ObservableBoolean itemSelected = null;
      if (item != null) {
        itemSelected = item.selected;
      }
      this.updateRegistration(0, itemSelected);

      if (itemSelected != null) {
        itemSelectedGet = itemSelected.get();
      }
      notItemSelectedGet = !itemSelectedGet;

      String title = null;
      // 6 is a new item or a full rebind; a selection change alone leaves the texts unbuilt and
      // also skips setting them at the mask-6 step. For example, commentCount 3 gives "3 "
      // followed by the plural string for quantity 3.
      if ((dirtyFlags & 6) != 0 && item != null) {
        int commentCount = item.summary.commentCount;
        title = commentCount + " " + item.stringResResolver.getQuantityString(R.plurals.comments_list_unread_summary_title_new_comment, commentCount);
        StringResolver stringResResolver = item.stringResResolver;
        Object[] formatArgs = new Object[2];
        // The pattern gives the day of month as two digits and the full month name in the device's
        // default locale.
        SimpleDateFormat format = new SimpleDateFormat("dd MMMM", Locale.getDefault());
        // maxOrNull returns null for an empty list and checkNotNull then throws, so dates must be
        // non-empty whenever an item is bound.
        Comparable latestDate = CollectionsKt.maxOrNull(item.summary.dates);
        Intrinsics.checkNotNull(latestDate);
        formatArgs[0] = format.format((Date) latestDate);
        int driverCount = item.summary.driverCount;
        // For example, driverCount 2 gives "2 " followed by the plural string for quantity 2,
        // which fills the second placeholder of the description.
        formatArgs[1] = driverCount + " " + item.stringResResolver.getQuantityString(R.plurals.comments_list_unread_summary_description_driver, driverCount);
        descriptionText = stringResResolver.getString(R.string.comments_list_unread_summary_description_added_since, formatArgs);
      }
      titleText = title;
    } else {
      titleText = null;
      notItemSelectedGet = false;
    }

    if ((dirtyFlags & 6) != 0) {
      TextViewBindingAdapter.setText(this.titleView, titleText);
      TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
    }
    if ((dirtyFlags & 7) != 0) {
      // The progress bar follows selected and the action view the opposite; setVisibleOrInvisible
      // is used for the action view.
      ViewBindingAdaptersKt.setVisibleOrGone(this.progressBar, itemSelectedGet);
      ViewBindingAdaptersKt.setVisibleOrInvisible(this.actionView, notItemSelectedGet);
    }
    if ((dirtyFlags & 4) != 0) {
      // The listener is attached only on the full-rebind bit.
      this.actionView.setOnClickListener(clickListener);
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
