/*
 * Handles a successful load by rebuilding the presenter's tabs: an all-resources tab, plus a
 * company tab when the result has company resources. It then shows content, or shows the empty
 * state when there is nothing at all.
 */
package app.improve3;

import app.dialog.ContentState;
import app.dialog.EmptyState;
import app.dialog.StateHolder;

import improve.domain.ImproveCompanyResources;

import app.improve2.ImproveResourcesResult;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resource.ImproveResource;

public final class ResourcesLoadCallback extends Lambda implements Function1 {
   public final ImproveResourcesPresenter this$0;
   public final Function0<Unit> $onComplete;

   @Override
   public Object invoke(Object value) {
      ImproveResourcesResult result = (ImproveResourcesResult) value;
      Intrinsics.checkNotNullParameter(result, "it");
      ImproveResourcesPresenter presenter = this.this$0;
      // Cleared first so that repeated loads replace the tabs rather than append to them.
      presenter.tabs.clear();
      Collection allResources = result.allResources;
      StateHolder stateHolder;
      // The state is empty only when the all-resources list is null or empty and there is no
      // company section; a company section alone still produces content.
      if ((allResources == null || allResources.isEmpty()) && result.improveCompanyResources == null) {
         stateHolder = presenter.stateMachine;
         stateHolder.setState(EmptyState.INSTANCE);
      } else {
         // The first tab is added even if allResources is null; it carries the company section,
         // which TabsBuilder lists after the other items.
         presenter.addTab(result.allResources, result.improveCompanyResources, false);
         ImproveCompanyResources companyResources = result.improveCompanyResources;
         if (companyResources != null) {
            List<ImproveResource> resources = companyResources.resources;
            if (resources != null) {
               presenter.addTab(resources, null, true);
            }
         }

         boolean visible;
         // For example, a result with company resources gives two tabs and shows the tab row;
         // without them there is one tab and the row is hidden.
         if (presenter.tabs.size() <= 1) {
            visible = false;
         } else {
            visible = true;
         }

         presenter.tabsVisible.set(visible);
         stateHolder = presenter.stateMachine;
         stateHolder.setState(ContentState.INSTANCE);
      }

      Function0<Unit> onComplete = this.$onComplete;
      if (onComplete != null) {
         onComplete.invoke();
      }

      return Unit.INSTANCE;
   }

   public ResourcesLoadCallback(ImproveResourcesPresenter presenter, Function0<Unit> onComplete) {
      super(1);
      this.this$0 = presenter;
      this.$onComplete = onComplete;
   }
}
