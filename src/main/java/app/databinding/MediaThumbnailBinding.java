/*
 * Shows a thumbnail for a TypedField. The icon loads an image for the field's key and is tinted
 * from its label. The primary overlay appears only for videos that have a key, and the secondary
 * view appears when the key is null. The field's valueType chooses the icon's layout:
 * micro-courses get FIT_CENTER with the padding captured at construction, and every other type
 * gets CENTER_CROP with zero padding. Setting the field sets bit 0x1 and invalidateAll sets 0x2;
 * higher bits are set on the local copy during one pass to record branch choices.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

import improve3.ResourceType;
import app.typed.TypedField;

public class MediaThumbnailBinding
    extends ImageBaseBinding {

  // Property holders
  public long dirtyFlags = -1L;

  public final ImageView primary;

  public final ImageView secondary;

  /**
   * Captured once in the constructor, before any binding runs, so micro-course items can restore
   * the layout's padding after another type set it to zero.
   */
  private final int iconPaddingLeft, iconPaddingTop, iconPaddingRight, iconPaddingBottom;

  public MediaThumbnailBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, null));
  }

  private MediaThumbnailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 1 becomes the base's icon field.
    super(bindingComponent, view, 0, (ImageView) bindings[1] /* icon */);
    this.icon.setTag(null);
    this.iconPaddingLeft = this.icon.getPaddingLeft();
    this.iconPaddingTop = this.icon.getPaddingTop();
    this.iconPaddingRight = this.icon.getPaddingRight();
    this.iconPaddingBottom = this.icon.getPaddingBottom();
    ((FrameLayout) bindings[0]).setTag(null);
    this.primary = (ImageView) bindings[2];
    primary.setTag(null);
    this.secondary = (ImageView) bindings[3];
    secondary.setTag(null);
    view.setTag(com.jalvevel.manager.R.id.dataBinding, this);
    // binding invalidate runs
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      case 13: {
        setViewModel((TypedField) variable);
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(TypedField viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    TypedField field = viewModel;
    // Nonzero on a field change (0x1) or a full invalidation (0x2).
    long changedFlags = dirtyFlags & 3L;
    String fieldLabel;
    String fieldKey;
    int isVideo;
    int isNotMicroCourse;
    ImageView.ScaleType scaleType;
    boolean fieldKeyIsNull;
    if (changedFlags != 0L) {
        ResourceType fieldValueType;
        if (field != null) {
            fieldLabel = field.label;
            fieldKey = field.key;
            fieldValueType = field.valueType;
        } else {
            fieldValueType = null;
            fieldLabel = null;
            fieldKey = null;
        }
        fieldKeyIsNull = fieldKey == null;
        // Enum constants are compared by identity. A null field gives a null type, so it counts as
        // neither video nor micro-course.
        if (fieldValueType == ResourceType.VIDEO) {
            isVideo = 1;
        } else {
            isVideo = 0;
        }
        ResourceType microCourse = ResourceType.MICRO_COURSE;
        isNotMicroCourse = fieldValueType != microCourse ? 1 : 0;
        int isMicroCourse;
        if (fieldValueType == microCourse) {
            isMicroCourse = 1;
        } else {
            isMicroCourse = 0;
        }
        if (changedFlags != 0L) {
            if (isVideo != 0) {
                // Bit 0x20 marks a video and 0x10 a non-video. They are set only on the local
                // copy, which is used to compute hasPrimary below.
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            dirtyFlags |= isMicroCourse != 0 ? 8L : 4L;
        }
        scaleType = isMicroCourse != 0 ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP;
    } else {
        fieldKeyIsNull = false;
        isVideo = 0;
        isNotMicroCourse = 0;
        scaleType = null;
        fieldLabel = null;
        fieldKey = null;
    }
    // the primary overlay is shown only for videos that have a key
    boolean hasPrimary = (0x20L & dirtyFlags) != 0L && fieldKey != null;
    // For example, a video with key "k" sets 0x20 and has a non-null key, so hasPrimary is true. A
    // video with a null key gives false, and the secondary view shows instead.
    long currentFlags = 3L & dirtyFlags;
    if (currentFlags == 0L || isVideo == 0) {
        hasPrimary = false;
    }
    if (currentFlags != 0L) {
        this.icon.setScaleType(scaleType);
        ViewBindingAdaptersKt.setBackgroundTintColor(this.icon, fieldLabel);
        View view = this.icon;
        if (isNotMicroCourse != 0) {
            view.setPadding(0, 0, 0, 0);
        } else {
            view.setPadding(iconPaddingLeft, iconPaddingTop, iconPaddingRight, iconPaddingBottom);
        }
        // The image is requested at 96 by 96. A null key is passed through unchanged.
        ViewBindingAdaptersKt.loadImageModelWithSetUpBlock(this.icon, fieldKey, null, 96.0f, 96.0f);
        ViewBindingAdaptersKt.setVisibleOrGone(this.primary, hasPrimary);
        ViewBindingAdaptersKt.setVisibleOrGone(this.secondary, fieldKeyIsNull);
    }
    // Clipping is enabled once per full invalidation, and only on API level 21 or later, where
    // setClipToOutline exists.
    if ((dirtyFlags & 2L) != 0L && getBuildSdkInt() >= 21) {
        this.icon.setClipToOutline(true);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
