/*
 * Turns a loaded improve-driver response into the presenter's screen state. When micro courses,
 * other resources and company resources are all null or empty, it switches the shared view state
 * to the empty view. Otherwise it builds one list of section headers and resource items, pushes it
 * into the presenter's diffing list and switches to the content view. In both cases the optional
 * completion callback runs last.
 */
package driver.improve;

import app.dialog.ContentState;
import app.dialog.DiffableItem;
import app.dialog.EmptyState;
import com.jalvevel.manager.R;
import kotlin.Unit;
import improve.domain.ImproveCompanyResources;
import improve.domain.InteractorGetResponse;
import resource.ImproveResource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Acts as a one-argument Kotlin function, so it can be handed straight to a deferred's success
 * callback.
 */
public final class ImproveDriverDataHandler extends Lambda implements Function1 {
   public final ImproveDriverPresenter presenter;
   public final Function0<Unit> onComplete;

   public ImproveDriverDataHandler(ImproveDriverPresenter presenter, Function0<Unit> onComplete) {
      super(1);
      this.presenter = presenter;
      this.onComplete = onComplete;
   }

   public final void invoke(InteractorGetResponse it) {
      ImproveCompanyResources companyResources = it.companyResources;
      Collection<?> companyResourceList = companyResources != null ? companyResources.resources : null;
      // A null company resources object, a null list and an empty list all count as empty here.
      boolean isResourcesEmpty = companyResourceList == null || companyResourceList.isEmpty();
      boolean isOtherResourcesEmpty = it.otherResources == null ? true : it.otherResources.isEmpty();
      boolean isMicroCoursesEmpty = it.microCourses == null ? true : it.microCourses.isEmpty();
      boolean showsEmptyState;
      if (isResourcesEmpty && isOtherResourcesEmpty && isMicroCoursesEmpty) {
         this.presenter.viewState.setState(EmptyState.INSTANCE);
         showsEmptyState = true;
      } else {
         showsEmptyState = false;
      }

      if (!showsEmptyState) {
         ArrayList<DiffableItem> list = new ArrayList<>();
         List<ImproveResource> microCourses = it.microCourses;
         if (microCourses != null) {
            // Sections are appended in a fixed order: micro courses, other resources, then company
            // resources. The flag value 2 has no 4 bit, so this header's share icon stays hidden,
            // while the value 6 used below carries the 4 bit and shows it. A list that is non-null
            // but empty still gets its header.
            ImproveDriverPresenter.addDriverItem(this.presenter, list, this.presenter.stringResolver.getString(R.string.improve_title_micro_courses), null, false, 2);
            this.presenter.addItems(list, microCourses);
         }

         List<ImproveResource> resources = it.otherResources;
         if (resources != null) {
            ImproveDriverPresenter.addDriverItem(this.presenter, list, this.presenter.stringResolver.getString(R.string.improve_resource_section_title), null, false, 6);
            this.presenter.addItems(list, resources);
         }

         ImproveCompanyResources companyResources2 = it.companyResources;
         if (companyResources2 != null) {
            ImproveDriverPresenter.addDriverItem(this.presenter, list, companyResources2.name, null, false, 6);
            this.presenter.addItems(list, companyResources2.resources);
         }

         // The whole list is replaced at once so the diffing list can compare it against the
         // previous content before the content view is shown.
         this.presenter.items.update(list);
         this.presenter.viewState.setState(ContentState.INSTANCE);
      }

      Function0<Unit> onComplete = this.onComplete;
      if (onComplete != null) {
         onComplete.invoke();
      }

   }

   /**
    * Generic entry point required by Function1; it casts the argument and returns Unit, so an
    * argument of any other type throws ClassCastException.
    */
   @Override
   public Object invoke(Object o) {
      this.invoke((InteractorGetResponse) o);
      return Unit.INSTANCE;
   }
}
