/*
 * Drives a screen that lists improvement resources of one ResourceType in tabs. The constructor
 * wires its collaborators, sets the title from the type, starts in the loading state and calls
 * reload, whose callbacks rebuild the tabs list and move stateMachine to content, empty or error.
 * A filter-selection change always triggers reload, and for micro courses a lesson-progress change
 * first shows loading and then reloads. The retry action of tabStateManager does the same, while
 * its dismiss action goes back through the weakly held viewRef.
 */
package app.improve3;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.jalvevel.manager.R;

import app.dialog.BackPressCallback;
import app.dialog.ContentState;
import app.dialog.DialogState;
import app.dialog.EmptyState;
import app.dialog.ErrorState;
import app.dialog.FlowProvider;
import app.dialog.IntArrayHolder;
import app.dialog.LoadingState;
import app.dialog.NavigationProvider;
import app.dialog.StateHolder;
import app.dialog.StringResolver;

import improve.domain.ImproveCompanyResources;

import app.filter2.FilterInteractorProvider;

import app.resources2.FilterCountViewModel;

import app.improve2.ImproveResourcesProvider;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.observer.ObserverKey;
import app.observer.ObserverRegistry;

import app.presenter.DisplayPresenter;
import app.presenter.IntentPresenter;

import resource.ImproveResource;

import improve3.ResourceType;

import app.root.RootEventListener;

import app.filter.SelectedFilter;

import app.analytics.Analytics;

public final class ImproveResourcesPresenter implements NavigationProvider {
   public final RootEventListener dialogPresenter;
   public final DisplayPresenter displayPresenter;
   public final Analytics analytics;
   public final IntentPresenter intentPresenter;
   public final FilterCountViewModel commandHandler;
   public final StringResolver stringResResolver;
   public final FlowProvider mainThreadObserverFactory;
   public final ResourceType improveResourceType;
   public final String title;
   public final ObservableInt tabCount;
   public final ObservableBoolean tabsVisible;
   public final StateHolder stateMachine;
   public final ObservableArrayList<TabsBuilder> tabs;
   /**
    * These are the keys under which this presenter's observers are registered with the
    * interactor's observables.
    */
   public final ObserverKey resourcesRequest;
   public final ObserverKey microCourseRequest;
   public ImproveResourcesProvider interactor;
   /**
    * Held weakly so the presenter does not keep the view alive; it is assigned after construction
    * and may be null or cleared, which DismissAction checks.
    */
   public WeakReference<BackPressCallback> viewRef;
   public final DialogState tabStateManager;

   /**
    * Appends one tab: a company tab is titled with the company string and any other with the
    * all-resources string, and the tab itself turns the resources into adapter items.
    */
   public final void addTab(List<ImproveResource> resources, ImproveCompanyResources companyResources, boolean isCompanyTab) {
      ObservableArrayList<TabsBuilder> tabs = this.tabs;
      StringResolver stringResResolver = this.stringResResolver;
      DisplayPresenter displayPresenter = this.displayPresenter;
      IntentPresenter intentPresenter = this.intentPresenter;
      Analytics analytics = this.analytics;
      Integer companyTitleRes;
      if (!isCompanyTab) {
         companyTitleRes = null;
      } else {
         companyTitleRes = R.string.improve_resources_tab_title_company;
      }

      int titleRes;
      if (companyTitleRes == null) {
         titleRes = R.string.improve_resources_tab_title_all;
      } else {
         titleRes = companyTitleRes;
      }

      tabs.add(new TabsBuilder(stringResResolver.getString(titleRes), resources, companyResources, stringResResolver, displayPresenter, intentPresenter, analytics));
   }

   /**
    * Results arrive through the callbacks with no completion action. reload does not touch
    * stateMachine itself, so callers that want the spinner must set LoadingState first.
    */
   public final void reload() {
      this.interactor.fetchResources(this.improveResourceType).onSuccess(new ResourcesLoadCallback(this, null)).onError(new ResourcesErrorCallback(this, null));
   }

   public ImproveResourcesPresenter(final ResourceType improveResourceType, ImproveResourcesDependencies improveResourcesInteractorProvider, StringResolver stringResResolver, RootEventListener dialogPresenter, DisplayPresenter displayPresenter, IntentPresenter intentPresenter, Analytics analytics, FlowProvider mainThreadObserverFactory) {
      Intrinsics.checkNotNullParameter(improveResourceType, "improveResourceType");
      Intrinsics.checkNotNullParameter(improveResourcesInteractorProvider, "improveResourcesInteractorProvider");
      Intrinsics.checkNotNullParameter(stringResResolver, "stringResResolver");
      Intrinsics.checkNotNullParameter(dialogPresenter, "dialogPresenter");
      Intrinsics.checkNotNullParameter(displayPresenter, "displayPresenter");
      Intrinsics.checkNotNullParameter(intentPresenter, "intentPresenter");
      Intrinsics.checkNotNullParameter(analytics, "analytics");
      Intrinsics.checkNotNullParameter(mainThreadObserverFactory, "mainThreadObserverFactory");
      this.improveResourceType = improveResourceType;
      this.stringResResolver = stringResResolver;
      this.dialogPresenter = dialogPresenter;
      this.displayPresenter = displayPresenter;
      this.intentPresenter = intentPresenter;
      this.analytics = analytics;
      this.mainThreadObserverFactory = mainThreadObserverFactory;
      this.resourcesRequest = new ObserverKey(null, 1);
      this.microCourseRequest = new ObserverKey(null, 1);
      this.interactor = improveResourcesInteractorProvider.getInteractor();
      // each state shows its own view; loading is the initial state
      this.stateMachine = new StateHolder(MapsKt.mapOf(
            new Pair<>(ContentState.INSTANCE, new IntArrayHolder(R.id.content_view_improve_resources)),
            new Pair<>(LoadingState.INSTANCE, new IntArrayHolder(R.id.loading_view_improve_resources)),
            new Pair<>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view_improve_resources)),
            new Pair<>(EmptyState.INSTANCE, new IntArrayHolder(R.id.empty_view_improve_resources))), LoadingState.INSTANCE);
      String titleText;
      // Ordinals 0, 1 and 2 pick the micro-course, article and video titles; any other ordinal
      // throws.
      switch (improveResourceType.ordinal()) {
      case 0:
         titleText = stringResResolver.getString(R.string.improve_title_micro_courses);
         break;
      case 1:
         titleText = stringResResolver.getString(R.string.improve_title_articles);
         break;
      case 2:
         titleText = stringResResolver.getString(R.string.improve_title_videos);
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      this.title = titleText;
      FilterInteractorProvider repository = improveResourcesInteractorProvider.getRepository();
      ObserverRegistry<SelectedFilter> filterSelectionChanged = this.interactor.getFilterSelectionChangedObservable();
      // The filter view model shares the interactor's filter-selection observable with the reload
      // subscription below.
      this.commandHandler = new FilterCountViewModel(dialogPresenter, repository, analytics, filterSelectionChanged, mainThreadObserverFactory);
      // Starts hidden; the load callback sets it to true only when two tabs exist.
      this.tabsVisible = new ObservableBoolean(false);
      this.tabCount = new ObservableInt(2);
      // The tab state manager's retry and dismiss actions are lambdas that call back into this
      // presenter.
      DialogState dialogState = new DialogState(stringResResolver);

      final class RetryAction extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            // Shows the loading view before the request, so the error view is replaced while the
            // retry is in flight.
            ImproveResourcesPresenter.this.stateMachine.setState(LoadingState.INSTANCE);
            ImproveResourcesPresenter.this.reload();
            return Unit.INSTANCE;
         }

         RetryAction() {
            super(0);
         }
      }
      dialogState.onRetry = new RetryAction();

      final class DismissAction extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            // The view may already be gone or may never have been set, in which case dismissing
            // does nothing.
            WeakReference<BackPressCallback> reference = ImproveResourcesPresenter.this.viewRef;
            if (reference != null) {
               BackPressCallback callback = reference.get();
               if (callback != null) {
                  callback.onBackPressed();
               }
            }

            return Unit.INSTANCE;
         }

         DismissAction() {
            super(0);
         }
      }
      dialogState.setOnDismiss(new DismissAction());
      this.tabStateManager = dialogState;
      // tabs must exist before reload, since the load callback clears and refills it.
      this.tabs = new ObservableArrayList<>();
      this.reload();
      // Every change of the selected filter reloads in place, without first switching to the
      // loading state.
      this.interactor.getFilterSelectionChangedObservable().add(this.resourcesRequest, false, true, mainThreadObserverFactory.asFlow(new ResourceTypeChangeCallback(this)));
      // Only micro-course screens also reload on lesson-progress changes, and they show the
      // loading view first.
      if (improveResourceType == ResourceType.MICRO_COURSE) {
         ObserverRegistry.Defaults.add(this.interactor.getLessonProgressChangedObservable(), this.microCourseRequest, true, false, mainThreadObserverFactory.asFlow(new ResourcesRefreshCallback(this)), 4, null);
      }

   }

   @Override
   public StateHolder getNavigation() {
      return this.stateMachine;
   }
}
