/*
 * Turns one tab's resources into card items for a diffing list. Items of the main list are grouped
 * by progress state, and a header and a separator appear where the state differs from the previous
 * item. The company section, if present, follows with its name as the header on its first card.
 * The finished list is pushed once into adapterItems, which computes the changes.
 */
package app.improve3;

import app.resources3.ResourceCardItem;

import com.jalvevel.manager.R;

import app.dialog.DiffableItem;
import app.dialog.ItemDiffCallback;
import app.dialog.StringResolver;

import improve.domain.ImproveCompanyResources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import app.presenter.DisplayPresenter;
import app.presenter.IntentPresenter;

import resource.ImproveResource;

import app.analytics.Analytics;

public final class TabsBuilder {
   public final Analytics analytics;
   public final ImproveCompanyResources section;
   public final IntentPresenter intentPresenter;
   public final StringResolver stringResResolver;
   public final DisplayPresenter displayPresenter;
   public final String tabTitle;
   public final List<ImproveResource> items;
   public final DiffObservableList<DiffableItem> adapterItems;

   /**
    * Returns 0 when other exists and has the same state, and otherwise the item's own state. For
    * example, progress 50 after 0 gives 2, a new group; 50 after 70 gives 0; an item with no other
    * returns its own state.
    */
   public final int computeSeparatorState(ImproveResource item, ImproveResource other) {
      int itemState = this.progressToState(item != null ? item.progress : null);
      int otherState = this.progressToState(other != null ? other.progress : null);
      return other != null && itemState == otherState ? 0 : itemState;
   }

   // 0: no progress, 1: not started, 2: in progress, 3: completed
   public final int progressToState(Integer progress) {
      int state;
      if (progress == null) {
         state = 0;
      } else {
         int value = progress;
         state = value != 0 ? (value != 100 ? 2 : 3) : 1;
      }

      return state;
   }

   public final void addItem(ArrayList<DiffableItem> list, ImproveResource item, boolean isLast, String header, boolean showSeparator) {
      list.add(new ResourceCardItem(item, this.stringResResolver, this.displayPresenter, this.intentPresenter, this.analytics, isLast, header, showSeparator));
   }

   public TabsBuilder(String tabTitle, List<ImproveResource> items, ImproveCompanyResources section, StringResolver stringResResolver, DisplayPresenter displayPresenter, IntentPresenter intentPresenter, Analytics analytics) {
      Intrinsics.checkNotNullParameter(tabTitle, "tabTitle");
      Intrinsics.checkNotNullParameter(stringResResolver, "stringResResolver");
      Intrinsics.checkNotNullParameter(displayPresenter, "displayPresenter");
      Intrinsics.checkNotNullParameter(intentPresenter, "intentPresenter");
      Intrinsics.checkNotNullParameter(analytics, "analytics");
      this.tabTitle = tabTitle;
      this.items = items;
      this.section = section;
      this.stringResResolver = stringResResolver;
      this.displayPresenter = displayPresenter;
      this.intentPresenter = intentPresenter;
      this.analytics = analytics;
      // List items are compared through ItemDiffCallback when update runs.
      this.adapterItems = new DiffObservableList<>(new ItemDiffCallback<>());
      ArrayList<DiffableItem> list = new ArrayList<>();
      if (items != null) {
         Iterator<ImproveResource> iterator = items.iterator();
         int index = 0;

         while(iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // Guards the running index against int overflow.
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
               throw null;
            }

            ImproveResource item = (ImproveResource) next;
            // state is nonzero only where a group starts: at the first item if it has progress, or
            // where the state differs from the previous item's.
            int state = this.computeSeparatorState(item, CollectionsKt.getOrNull(items, index - 1));
            // nextState is nonzero only when a next item exists in a different state. Past the
            // end, the first argument is null and the result is 0, which is why isLast also checks
            // the last index.
            int nextState = this.computeSeparatorState(CollectionsKt.getOrNull(items, nextIndex), item);
            boolean isLast = index == CollectionsKt.getLastIndex(items) || nextState != 0;

            // a header is shown where the progress state changes
            String header;
            // States 1, 2 and 3 take the all, continue and completed headers.
            if (state == 0) {
               header = null;
            } else {
                              switch(state - 1) {
               case 0:
                  header = this.stringResResolver.getString(R.string.improve_course_section_all);
                  break;
               case 1:
                  header = this.stringResResolver.getString(R.string.improve_course_continue);
                  break;
               case 2:
                  header = this.stringResResolver.getString(R.string.improve_course_lesson_completed);
                  break;
               default:
                  throw new NoWhenBranchMatchedException();
               }
            }

            // A separator goes before each new group except at the top of the list.
            this.addItem(list, item, isLast, header, state != 0 && index != 0);
            index = nextIndex;
         }
      }

      ImproveCompanyResources companyResources = this.section;
      // The company cards close the list: each one gets a separator, the first also gets the
      // section name as its header, and the last is marked isLast.
      if (companyResources != null && companyResources.resources != null) {
         Iterator<ImproveResource> iterator = companyResources.resources.iterator();
         int index = 0;

         while(iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
               throw null;
            }

            ImproveResource item = (ImproveResource) next;
            boolean isLast = index == CollectionsKt.getLastIndex(companyResources.resources);
            String name = companyResources.name;
            this.addItem(list, item, isLast, index == 0 ? name : null, true);
            index = nextIndex;
         }
      }

      // A single update with the full list lets the diff compare it against the previous contents.
      this.adapterItems.update(list);
   }
}
