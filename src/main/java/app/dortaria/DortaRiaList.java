/*
 * A single DiffableItem entry holding a list of resume items: it keeps the source resources and
 * builds one DortaRiaItem per resource into an observable list for binding, sharing its resolver,
 * presenter and analytics with each one. As a DiffableItem it reports one fixed id for every
 * instance and decides equality by comparing the source resource lists.
 */
package app.dortaria;

import androidx.databinding.ObservableArrayList;

import app.analytics.Analytics;

import app.dialog.DiffableItem;
import app.dialog.StringResolver;

import improve3.ImproveOverviewResumeResource;

import app.presenter.DisplayPresenter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DortaRiaList implements DiffableItem {
  public final StringResolver stringResolver;
  public final Analytics analytics;
  public final List<ImproveOverviewResumeResource> items;
  public final DisplayPresenter displayPresenter;
  public final String itemId;
  public final ObservableArrayList<DortaRiaItem> observableItems;

  @Override
  public String getItemId() {
    return this.itemId;
  }

  @Override
  public boolean isSameItem(Object other) {
    Intrinsics.checkNotNullParameter(other, "other");
    DortaRiaList list;
    // Anything that is not an DortaRiaList never counts as having the same items.
    if (other instanceof DortaRiaList) {
      list = (DortaRiaList) other;
    } else {
      list = null;
    }

    // Compares the source resources, not the built DortaRiaItem objects, which are new for
    // every instance.
    return list == null ? false : Intrinsics.areEqual(this.items, list.items);
  }

  public DortaRiaList(List<ImproveOverviewResumeResource> items, StringResolver stringResResolver, DisplayPresenter displayPresenter, Analytics analytics) {
    Intrinsics.checkNotNullParameter(stringResResolver, "stringResResolver");
    Intrinsics.checkNotNullParameter(displayPresenter, "displayPresenter");
    Intrinsics.checkNotNullParameter(analytics, "analytics");
    this.items = items;
    this.stringResolver = stringResResolver;
    this.displayPresenter = displayPresenter;
    this.analytics = analytics;
    this.observableItems = new ObservableArrayList<>();
    ArrayList<DortaRiaItem> resumeItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

    // Items follow the order of the resources, one DortaRiaItem each; an empty list gives an empty
    // observableItems.
    for (ImproveOverviewResumeResource resource : items) {
      resumeItems.add(new DortaRiaItem(resource, this.stringResolver, this.displayPresenter, this.analytics));
    }

    // Filled with one addAll after all items are built, so the observable list is populated in a
    // single change.
    this.observableItems.addAll(resumeItems);
    // The simple class name, so every DortaRiaList reports the same id; its content is compared in
    // isSameItem.
    this.itemId = DortaRiaList.class.getSimpleName();
  }
}
