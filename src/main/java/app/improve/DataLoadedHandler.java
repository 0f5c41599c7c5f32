/*
 * Success callback for an overview load: it turns one InteractorGetResponse into the ordered item
 * list shown by ImproveController's adapter, switches the screen to its content view, then runs an
 * optional completion callback. Each optional section of the response adds items only when
 * present. Two closing items are always appended, so even an all-null response yields a two-item
 * list. Every item receives the controller's string resolver, display presenter and analytics, and
 * the router and intent presenter go to the items that take them.
 */
package app.improve;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import resourcesection.ResourceSectionItem;

import kotlin.collections.CollectionsKt;

import com.jalvevel.manager.R;

import app.dialog.ContentState;

import kotlin.Unit;

import app.share.ShareDialogItem;
import app.ui.item.PageSection;

import improve4.FeaturedCourseItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import app.ui.item.HeaderItem;

import improve3.ImproveOverviewDriverResources;
import improve3.ImproveOverviewResources;
import improve3.InteractorGetResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.improve.items.ImproveResourceList;

import app.dortaria.DortaRiaList;

public final class DataLoadedHandler extends Lambda implements Function1 {
  /**
   * Supplies the adapter, the state holder and the shared collaborators passed into each item.
   */
  public final ImproveController controller;
  /**
   * May be null; when set, it runs after the list and the state are updated.
   */
  public final Function0<Unit> onComplete;

  public DataLoadedHandler(ImproveController improveController, Function0<Unit> updateCallback) {
    super(1);
    this.controller = improveController;
    this.onComplete = updateCallback;
  }

  @Override
  public Object invoke(Object obj) {
    InteractorGetResponse interactorGetResponse = (InteractorGetResponse) obj;
    Intrinsics.checkNotNullParameter(interactorGetResponse, "it");
    DiffObservableList adapter = this.controller.adapter;
    ArrayList arrayList = new ArrayList();
    if (interactorGetResponse.featuredCourse != null) {
      // The Boolean is true only when no incomplete-lessons section will follow this item.
      arrayList.add(new FeaturedCourseItem(interactorGetResponse.featuredCourse, this.controller.interactor, Boolean.valueOf(interactorGetResponse.incompleteLessons == null), this.controller.stringResolver, this.controller.displayPresenter, this.controller.analytics));
    }
    if (interactorGetResponse.incompleteLessons != null) {
      arrayList.add(new DortaRiaList(interactorGetResponse.incompleteLessons, this.controller.stringResolver, this.controller.displayPresenter, this.controller.analytics));
    }
    if (interactorGetResponse.noPriorityResources != null) {
      Iterable<ImproveOverviewResources> iterable = interactorGetResponse.noPriorityResources;
      // The capacity comes from the source's size when it is a Collection, otherwise from the
      // default of 10; each resource section becomes its own top-level item.
      ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
      Iterator<ImproveOverviewResources> it = iterable.iterator();
      while (it.hasNext()) {
        arrayList2.add(new ResourceSectionItem(it.next(), this.controller.stringResolver, this.controller.displayPresenter, this.controller.intentPresenter, this.controller.analytics));
      }
      arrayList.addAll(arrayList2);
    }
    if (interactorGetResponse.priorityResources != null) {
      // The priorities title is added whenever the list is non-null, so an empty list still yields
      // the title with no sections under it.
      arrayList.add(new ShareDialogItem(this.controller.stringResolver.getString(R.string.improve_title_priorities), this.controller.router, null, Boolean.FALSE, Boolean.FALSE));
      List<ImproveOverviewDriverResources> list = interactorGetResponse.priorityResources;
      for (int index = 0; index < list.size(); index++) {
        // Every entry except the last one is flagged as followed by another.
        boolean notLast = index != list.size() - 1;
        arrayList.add(new PageSection(list.get(index), this.controller.stringResolver, this.controller.displayPresenter, this.controller.intentPresenter, notLast, this.controller.analytics));
      }
    }
    arrayList.add(new HeaderItem(this.controller.displayPresenter, this.controller.analytics));
    arrayList.add(new ImproveResourceList(interactorGetResponse.availableResourceTypes, this.controller.stringResolver, this.controller.displayPresenter, this.controller.analytics));
    // update replaces the whole list, and the diff callback lets the adapter change only the items
    // that differ.
    adapter.update(arrayList);
    // The content state follows the update, and the callback comes last so a caller sees both
    // done.
    this.controller.viewStateController.setState(ContentState.INSTANCE);
    Function0<Unit> updateCallback = this.onComplete;
    if (updateCallback != null) {
      updateCallback.invoke();
    }
    return Unit.INSTANCE;
  }
}
