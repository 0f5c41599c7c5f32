/*
 * Binds a SegmentStyle to an avatar tile: an image loaded from a URL, plus an icon and
 * abbreviation label used as an initials view. Each of the style's four observable fields owns one
 * observation slot and one dirty bit, so a change to one of them updates only the views it feeds.
 * Replacing the style or invalidating updates everything. executeBindings reads each value once,
 * then pushes values to views in groups keyed by bit masks.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import app.dialog.LoadingStateListener;
import app.dialog.SegmentStyle;

/**
 * Dirty bits: 1 = text colour, 2 = show-image flag, 4 = show-initials flag, 8 = background colour,
 * 16 = style replaced, 32 = full invalidate.
 */
public class ListItemBinding extends AbstractViewModelBinding {
   // bits of the bindings that still have to be executed
   public long dirtyFlags = -1L;
   public final FrameLayout container;
   public final ImageView icon;
   public final TextView label;
   public final ImageView image;

   public ListItemBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
   }

   private ListItemBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 4);
      container = (FrameLayout) bindings[0];
      container.setTag(null);
      icon = (ImageView) bindings[1];
      icon.setTag(null);
      label = (TextView) bindings[2];
      label.setTag(null);
      image = (ImageView) bindings[3];
      image.setTag(null);
      view.setTag(com.jalvevel.manager.R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // 32 is matched by every mask in executeBindings (0x30, 0x31, 0x32, 0x34, 0x38), so a
         // full invalidate refreshes all views.
         dirtyFlags = 32L;
      }
      requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Slot 0 maps to bit 1, slot 1 to 2, slot 2 to 4 and slot 3 to 8; ids above 3 are ignored,
      // and only property id 0 dirties the binding.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  return false;
               }
               ObservableInt iconTintField = (ObservableInt) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     dirtyFlags |= 8L;
                     changed = true;
                  }
               }
               return changed;
            }
            ObservableBoolean labelVisibleField = (ObservableBoolean) object;
            if (fieldId == 0) {
               synchronized (this) {
                  dirtyFlags |= 4L;
                  changed = true;
               }
            }
            return changed;
         }
         ObservableBoolean imageVisibleField = (ObservableBoolean) object;
         if (fieldId == 0) {
            synchronized (this) {
               dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      ObservableInt textColorField = (ObservableInt) object;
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
         // A value that is not a SegmentStyle fails the cast with ClassCastException.
         setViewModel((SegmentStyle) value);
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }

   @Override
   public void setViewModel(SegmentStyle style) {
      viewModel = style;
      synchronized (this) {
         // Bit 16 is in every mask, so all four observables are re-registered against the new
         // style on the next pass.
         dirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(13);
      requestRebind();
   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized (this) {
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      SegmentStyle style = viewModel;
      String imageUrl;
      String title;
      LoadingStateListener loadingListener;
      int iconTint;
      int textColor;
      boolean imageVisible;
      boolean labelVisible;
      if ((0x3fL & flags) != 0L) {
         // URL, abbreviation and loading listener are plain getters, not observables, so they are
         // re-read only when the style is replaced or everything is invalidated (0x30).
         if ((flags & 0x30L) != 0L && style != null) {
            imageUrl = style.getImageUrl();
            title = style.getAbbreviation();
            loadingListener = style.getClickHandler();
         } else {
            imageUrl = null;
            loadingListener = null;
            title = null;
         }
         if ((flags & 0x31L) != 0L) {
            ObservableInt textColorField;
            if (style != null) {
               textColorField = style.getTextColor();
            } else {
               textColorField = null;
            }
            // Each updateRegistration moves its slot onto the new style's field, or clears it when
            // the style is null.
            updateRegistration(0, textColorField);
            if (textColorField != null) {
               textColor = textColorField.get();
            } else {
               textColor = 0;
            }
         } else {
            textColor = 0;
         }
         if ((flags & 0x32L) != 0L) {
            ObservableBoolean imageVisibleField;
            if (style != null) {
               imageVisibleField = style.getShowImage();
            } else {
               imageVisibleField = null;
            }
            updateRegistration(1, imageVisibleField);
            if (imageVisibleField != null) {
               imageVisible = imageVisibleField.get();
            } else {
               imageVisible = false;
            }
         } else {
            imageVisible = false;
         }
         // Example: when showInitials fires, flags are 4; 4 & 0x34 is non-zero but 4 & 0x30, 0x31,
         // 0x32 and 0x38 are zero, so only the icon and label visibility are pushed.
         if ((flags & 0x34L) != 0L) {
            ObservableBoolean labelVisibleField;
            if (style != null) {
               labelVisibleField = style.getShowInitials();
            } else {
               labelVisibleField = null;
            }
            updateRegistration(2, labelVisibleField);
            if (labelVisibleField != null) {
               labelVisible = labelVisibleField.get();
            } else {
               labelVisible = false;
            }
         } else {
            labelVisible = false;
         }
         if ((flags & 0x38L) != 0L) {
            ObservableInt iconTintField;
            if (style != null) {
               // The style's background colour becomes the icon's tint.
               iconTintField = style.getBackgroundColor();
            } else {
               iconTintField = null;
            }
            updateRegistration(3, iconTintField);
            if (iconTintField != null) {
               iconTint = iconTintField.get();
            } else {
               iconTint = 0;
            }
         } else {
            iconTint = 0;
         }
      } else {
         iconTint = 0;
         imageUrl = null;
         loadingListener = null;
         imageVisible = false;
         labelVisible = false;
         title = null;
         textColor = 0;
      }
      // Outline clipping is set only on a full invalidate and only on API 21 or newer, where
      // setClipToOutline exists.
      if ((0x20L & flags) != 0L && getBuildSdkInt() >= 21) {
         container.setClipToOutline(true);
      }
      if ((0x34L & flags) != 0L) {
         // The icon and label share the show-initials flag, so they appear and disappear together.
         ViewBindingAdaptersKt.setVisible(icon, labelVisible);
         ViewBindingAdaptersKt.setVisible(label, labelVisible);
      }
      if ((0x38L & flags) != 0L) {
         ViewBindingAdaptersKt.setImageTint(icon, iconTint);
      }
      if ((0x30L & flags) != 0L) {
         TextViewBindingAdapter.setText(label, title);
         // The image reload uses the same 0x30 bits as the label text, so it happens only when the
         // style is replaced or all is invalidated.
         ViewBindingAdaptersKt.loadAvatar(image, imageUrl, loadingListener, null, null);
      }
      if ((0x31L & flags) != 0L) {
         ViewBindingAdaptersKt.setTextColor(label, textColor);
      }
      if ((flags & 0x32L) != 0L) {
         ViewBindingAdaptersKt.setVisible(image, imageVisible);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      // Only this binding's own bits count; it has no included bindings.
      synchronized (this) {
         if (dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }
}
