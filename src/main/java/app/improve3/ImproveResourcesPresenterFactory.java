/*
 * Builds an ImproveResourcesPresenter when invoked, pulling each dependency from the view model's
 * appComponent and then giving the presenter a weak reference to the back-press callback.
 */
package app.improve3;

import app.dialog.BackPressCallback;
import app.dialog.FlowProvider;
import app.dialog.StringResolver;
import app.dialog.ViewComponent;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import improve3.ResourceType;

import app.analytics.Analytics;

public final class ImproveResourcesPresenterFactory extends Lambda implements Function0 {
   public final ImproveResourcesViewModel this$0;
   public final ResourceType $resourceType;
   public final BackPressCallback $presenterCallback;

   @Override
   public Object invoke() {
      ImproveResourcesDependencies dependencies = this.this$0.appComponent.getSurveyRepository();
      StringResolver stringResolver = this.this$0.appComponent.getStringResources();
      ViewComponent dialogPresenter = this.this$0.appComponent.getViewComponent();
      // The same getViewComponent getter supplies the dialog, display and intent presenters, each
      // call's result filling a different role.
      ViewComponent displayPresenter = this.this$0.appComponent.getViewComponent();
      ViewComponent intentPresenter = this.this$0.appComponent.getViewComponent();
      FlowProvider flowProvider = this.this$0.appComponent.getDialogs();
      Analytics analytics = this.this$0.appComponent.getAnalytics();
      ImproveResourcesPresenter presenter = new ImproveResourcesPresenter(this.$resourceType, dependencies, stringResolver, dialogPresenter, displayPresenter, intentPresenter, analytics, flowProvider);
      BackPressCallback presenterCallback = this.$presenterCallback;
      // Set after the constructor has already called reload; dismissal still sees it because
      // DismissAction reads viewRef only when it runs.
      presenter.viewRef = new WeakReference<>(presenterCallback);
      return presenter;
   }

   /**
    * Captures the view model, the resource type and the callback; nothing is built until invoke.
    */
   public ImproveResourcesPresenterFactory(ImproveResourcesViewModel viewModel, ResourceType resourceType, BackPressCallback presenterCallback) {
      super(0);
      this.this$0 = viewModel;
      this.$resourceType = resourceType;
      this.$presenterCallback = presenterCallback;
   }
}
