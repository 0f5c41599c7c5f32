/*
 * Binds a ResourceSectionItem to a titled section that holds a RecyclerView. The title text comes
 * from the item, and the list adapter is fed from the item's observable items list. Tapping the
 * header tracks an analytics event for the section's group type and shows that type's resource
 * list. The items list is observed in slot 0, so list changes set a dirty bit and redo the adapter
 * setup without touching the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.selection.SelectionEvent;
import app.improve.ResourcesItemBinder;
import ui.callbacks.IndexedClickListener;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.presenter.DisplayElement;
import resourcesection.ResourceSectionItem;

/**
 * Dirty bits: 1 = items list changed, 2 = item replaced, 4 = full invalidate.
 */
public class RecyclerBinding extends BaseFormBinding implements IndexedClickListener.ClickHandler {
   /**
    * Lets mapBindings find the two dividers by id and place them in slots 3 and 4 of the five-slot
    * array.
    */
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   // bits of the bindings that still have to be executed
   public long dirtyFlags = -1L;
   public final ConstraintLayout container;
   public final View.OnClickListener clickListener;

   static {
      VIEWS_WITH_IDS.put(com.jalvevel.manager.R.id.divider_top, 3);
      VIEWS_WITH_IDS.put(com.jalvevel.manager.R.id.divider_bottom, 4);
   }

   public RecyclerBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, VIEWS_WITH_IDS));
   }

   private RecyclerBinding(DataBindingComponent component, View view, Object[] bindings) {
      // One observed field; the bottom and top dividers, list and title go to the base, which
      // keeps list and title as the fields used below.
      super(component, view, 1, (View) bindings[4], (View) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[1]);
      ((RecyclerView) list).setTag(null);
      container = (ConstraintLayout) bindings[0];
      container.setTag(null);
      ((TextView) title).setTag(null);
      view.setTag(com.jalvevel.manager.R.id.dataBinding, this);
      clickListener = new IndexedClickListener(this, 1);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 4L;
      }
      requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only slot 0, the items ObservableArrayList, is observed; a change reported with property
      // id 0 sets bit 1.
      if (localFieldId != 0) {
         return false;
      }
      androidx.databinding.ObservableArrayList itemsField = (androidx.databinding.ObservableArrayList) object;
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
         item = (ResourceSectionItem) value;
         synchronized (this) {
            dirtyFlags |= 2L;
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
      ResourceSectionItem section = (ResourceSectionItem) item;
      if (section != null) {
         // Ordinal 0 tracks the courses-header event, 1 the articles header and 2 the videos
         // header; other ordinals track nothing and still open the display.
         int ordinal = section.group.type.ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal == 2) {
                  section.analytics.track(SelectionEvent.ImproveOverviewSelection.VideosHeader.INSTANCE);
               }
            } else {
               section.analytics.track(SelectionEvent.ImproveOverviewSelection.ArticlesHeader.INSTANCE);
            }
         } else {
            section.analytics.track(SelectionEvent.ImproveOverviewSelection.CoursesHeader.INSTANCE);
         }
         section.presenter.showDisplay(new DisplayElement.ImproveResourcesElement(section.group.type));
      }
   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized (this) {
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      ResourceSectionItem section = (ResourceSectionItem) item;
      long itemFlags = 7L & flags;
      androidx.databinding.ObservableArrayList items = null;
      String text = null;
      if (itemFlags != 0L) {
         // The title is re-read only on bits 2 or 4 (mask 6); an items-only change leaves text
         // null, and the title setter is skipped for it.
         text = (flags & 6L) != 0L && section != null ? section.title : null;
         if (section != null) {
            items = section.items;
         }
         // Moves observation slot 0 to the new item's list, or clears it when no item is bound.
         updateRegistration(0, items);
      } else {
         items = null;
      }
      if ((4L & flags) != 0L) {
         // Bit 4 comes only from invalidateAll, so list configuration and the click listener are
         // applied once per full rebind.
         ViewBindingAdaptersKt.configureList((RecyclerView) list);
         container.setOnClickListener(clickListener);
      }
      if (itemFlags != 0L) {
         RecyclerView view = (RecyclerView) list;
         ResourcesItemBinder binder = ResourcesItemBinder.INSTANCE;
         // Example: a list update gives flags 1, so 1 & 7 passes and the adapter is set again with
         // the same items, while 1 & 6 is zero and the title stays.
         BindingRecyclerViewAdapters.setAdapter(view, ItemBinding.of(binder), items, null, null, null, null);
      }
      if ((flags & 6L) != 0L) {
         TextViewBindingAdapter.setText((TextView) title, text);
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
}
