/*
 * Binds an ImproveResourceItem to a clickable card whose title, icon resource and background tint
 * come from the item. A tap tracks an analytics selection for the resource type and then asks the
 * item's display presenter to show that type's resource list. No observable fields are watched.
 * The card only refreshes when setVariable replaces the item or the binding is invalidated.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.analytics.selection.SelectionEvent;
import ui.callbacks.IndexedClickListener;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import app.presenter.DisplayElement;
import app.improve.items.ImproveResourceItem;

/**
 * Dirty bits: 1 = item replaced, 2 = full invalidate.
 */
public class ClickableCardBinding extends TitleBaseBinding implements IndexedClickListener.ClickHandler {
    // Views the base keeps under other names.
    public final TextView title;
    // The bound variable, which setVariable sets (the base holds it under another name).
    public ImproveResourceItem item;
   // bits of the bindings that still have to be executed
   public long dirtyFlags = -1L;
   public final ConstraintLayout container;
   public final ImageView icon;
   public final View.OnClickListener clickListener;

   public ClickableCardBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
   }

   private ClickableCardBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Zero observed local fields; the title view in slot 2 goes to the base, and the title field
      // below points at the same view.
      super(component, view, 0, (TextView) bindings[2]);
      this.title = this.titleView;
      title.setTag(null);
      container = (ConstraintLayout) bindings[0];
      container.setTag(null);
      icon = (ImageView) bindings[1];
      icon.setTag(null);
      view.setTag(com.jalvevel.manager.R.id.dataBinding, this);
      // Clicks reach onItemClick with source id 1.
      clickListener = new IndexedClickListener(this, 1);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled;
      if (13 == variableId) {
         item = (ImproveResourceItem) value;
         synchronized (this) {
            dirtyFlags |= 1L;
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
      ImproveResourceItem resource = item;
      if (resource != null) {
         // Ordinal 0 tracks the micro-course event, 1 the article event and 2 the video event; any
         // other ordinal tracks nothing but still opens the display.
         int ordinal = resource.resourceType.ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal == 2) {
                  resource.analytics.track(SelectionEvent.ImproveOverviewSelection.AllVideos.INSTANCE);
               }
            } else {
               resource.analytics.track(SelectionEvent.ImproveOverviewSelection.AllArticles.INSTANCE);
            }
         } else {
            resource.analytics.track(SelectionEvent.ImproveOverviewSelection.AllMicroCourses.INSTANCE);
         }
         resource.displayPresenter.showDisplay(new DisplayElement.ImproveResourcesElement(resource.resourceType));
      }
   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized (this) {
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      ImproveResourceItem resource = item;
      String text = null;
      long itemFlags = 3L & flags;
      int background = 0;
      int image;
      // With a null item the title, tint and icon are set to null and 0, clearing what the card
      // showed before.
      if (itemFlags != 0L && resource != null) {
         image = resource.iconRes;
         text = resource.title;
         background = resource.backgroundColorRes;
      } else {
         image = 0;
      }
      if (itemFlags != 0L) {
         TextViewBindingAdapter.setText(title, text);
         ViewBindingAdaptersKt.setBackgroundTint(container, background);
         ViewBindingAdaptersKt.setImageResource(icon, image);
      }
      // Bit 2 comes only from invalidateAll, so the listener and outline clipping are set once per
      // full rebind; setClipToOutline exists only from API 21.
      if ((flags & 2L) != 0L) {
         container.setOnClickListener(clickListener);
         if (getBuildSdkInt() >= 21) {
            container.setClipToOutline(true);
         }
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

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is observed, so field changes never dirty this binding.
      return false;
   }
}
