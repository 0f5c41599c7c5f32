/*
 * Binds a card layout to a ContextsState. The card's visibility follows the state's loading flag.
 * The selected ContextItem drives the avatar image model, a reports label and the context name.
 * setVariable or setState stores the state and marks it dirty, and onFieldChange sets one bit when
 * either observed field fires. executeBindings then reads and clears those bits under the lock and
 * updates only the views whose bits are set. The included avatar binding is invalidated with this
 * one, gets the same lifecycle owner and is executed at the end of each pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import app.contexts.Context2;
import app.contexts2.ContextItem;
import app.contexts2.ContextsState;
import app.dialog.SegmentStyle;

/**
 * Dirty bits: 1 = loading field changed, 2 = selected-item field changed, 4 = state replaced, 8 =
 * full invalidate. The initial -1 sets every bit until the constructor's invalidateAll narrows it
 * to 8.
 */
public class CardBinding extends AbstractHolderBinding {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public ContextsState state;

    // The setter the base declares; this binding names it differently.
    @Override
    public void setViewModel(ContextsState contextsState) {
        setState(contextsState);
    }
   /**
    * Describes one include: slot 1 (the inner card) contains avatar_view, whose binding lands in
    * slot 4 of the five-slot binding array.
    */
   public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
   // bits of the bindings that still have to be executed
   public long dirtyFlags = -1L;
   public final MaterialCardView card;
   public final ImageScaleBinding avatar;
   public final TextView reportsLabel;
   public final TextView contextName;

   static {
      INCLUDES.setIncludes(1, new String[]{"avatar_view"}, new int[]{4}, new int[]{com.jalvevel.manager.R.layout.avatar_view});
   }

   public CardBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 5, INCLUDES, null));
   }

   private CardBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Two observed local fields: slot 0 for the loading ObservableBoolean and slot 1 for the
      // contextItems ObservableField.
      super(component, view, 2);
      card = (MaterialCardView) bindings[0];
      card.setTag(null);
      ((MaterialCardView) bindings[1]).setTag(null);
      avatar = (ImageScaleBinding) bindings[4];
      // Registers the avatar as a child binding so it is rebound along with this one.
      setContainedBinding(avatar);
      reportsLabel = (TextView) bindings[2];
      reportsLabel.setTag(null);
      contextName = (TextView) bindings[3];
      contextName.setTag(null);
      view.setTag(com.jalvevel.manager.R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Bit 8 is matched by both masks in executeBindings and by its own check, so the next
         // pass rebuilds every view; the avatar is invalidated too so its views are not left
         // stale.
         dirtyFlags = 8L;
      }
      avatar.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Local field 0 maps to bit 1 and local field 1 to bit 2; any other id returns false, and
      // only property id 0 marks the binding dirty.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }
         ObservableField selectedField = (ObservableField) object;
         if (fieldId == 0) {
            synchronized (this) {
               dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      ObservableBoolean visibleField = (ObservableBoolean) object;
      if (fieldId == 0) {
         synchronized (this) {
            dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      avatar.setLifecycleOwner(owner);
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled;
      // Id 13 is the only variable accepted; other ids return false so the caller knows the value
      // was not used.
      if (13 == variableId) {
         setState((ContextsState) value);
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }

   public void setState(ContextsState contextsState) {
      state = contextsState;
      // Bit 4 makes both the visibility (0xd) and the item (0xe) branches run on the next pass,
      // because the observed fields now belong to a different state.
      synchronized (this) {
         dirtyFlags |= 4L;
      }
      notifyPropertyChanged(13);
      requestRebind();
   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized (this) {
         // Taking and zeroing the flags in one locked step means a change that arrives while
         // bindings run sets fresh bits and triggers another pass instead of being lost.
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      ContextsState contextsState = state;
      int reportsRes = 0;
      String fallbackName = null;
      SegmentStyle avatarStyle = null;
      boolean visible;
      String name;
      int labelShown;
      if ((0xfL & flags) != 0L) {
         // 0xd is bits 1, 4 and 8. For example flags 2 (only the selected item changed) skip this
         // branch and leave the card's visibility untouched.
         if ((flags & 0xdL) != 0L) {
            ObservableBoolean visibleField;
            if (contextsState != null) {
               visibleField = contextsState.loading;
            } else {
               visibleField = null;
            }
            // Re-points observation slot 0 at the current state's loading field; with a null state
            // this drops the old subscription.
            updateRegistration(0, visibleField);
            if (visibleField != null) {
               visible = visibleField.get();
            } else {
               visible = false;
            }
         } else {
            visible = false;
         }
         // 0xe is bits 2, 4 and 8, so an item change, a new state or a full invalidate recomputes
         // the avatar, label and name.
         if ((flags & 0xeL) != 0L) {
            ObservableField selectedField;
            if (contextsState != null) {
               selectedField = contextsState.contextItems;
            } else {
               selectedField = null;
            }
            updateRegistration(1, selectedField);
            ContextItem selectedItem;
            if (selectedField != null) {
               selectedItem = (ContextItem) selectedField.get();
            } else {
               selectedItem = null;
            }
            Context2 context;
            int selectedRes;
            int shown = 0;
            if (selectedItem != null) {
               avatarStyle = selectedItem.cardState;
               context = selectedItem.item;
               selectedRes = context.directReportsOnly ? com.jalvevel.manager.R.string.context_selection_modal_direct_reports
                     : com.jalvevel.manager.R.string.context_selection_modal_all_reports;
               // The reports label is shown only when isNotCompany is true; with no selected item
               // it stays hidden, the resource is 0 and the name is null.
               shown = selectedItem.isNotCompany() ? 1 : 0;
            } else {
               selectedRes = 0;
               avatarStyle = null;
               context = null;
            }
            name = context != null ? context.name : fallbackName;
            labelShown = shown;
            reportsRes = selectedRes;
         } else {
            labelShown = 0;
            name = null;
         }
      } else {
         visible = false;
         labelShown = 0;
         name = null;
      }
      if ((0xdL & flags) != 0L) {
         ViewBindingAdaptersKt.setVisible(card, visible);
      }
      // Bit 8 is set only by invalidateAll, so the fixed scale type is applied once per full
      // rebind.
      if ((8L & flags) != 0L) {
         avatar.setScaleType(ImageView.ScaleType.FIT_CENTER);
      }
      if ((flags & 0xeL) != 0L) {
         avatar.setImageModel(avatarStyle);
         // Resource 0 means no item was selected, so the label is cleared with null text instead
         // of looking up an id.
         if (reportsRes != 0) {
            reportsLabel.setText(reportsRes);
         } else {
            reportsLabel.setText(null);
         }
         ViewBindingAdaptersKt.setVisible(reportsLabel, labelShown != 0);
         TextViewBindingAdapter.setText(contextName, name);
      }
      // Runs the avatar's pending bindings after this binding has pushed the new image model into
      // it.
      executeBindingsOn(avatar);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // Pending work exists if this binding has dirty bits or the included avatar still has its
         // own.
         if (dirtyFlags != 0L) {
            return true;
         }
      }
      if (avatar.hasPendingBindings()) {
         return true;
      }
      return false;
   }
}
