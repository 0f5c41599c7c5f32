/*
 * Holds everything the driver category screen shows: header fields in categoryState, which of the
 * content, loading and error views is visible in contentState, the error dialog, the pager pages
 * in items, the selected tab, and whether tabs show. The constructor creates the interactor for
 * categoryId and builds these holders. It then starts the first load, whose OnCategoryLoaded or
 * OnCategoryError callback fills them, and subscribes to the interactor's driverChanged
 * observable. Retry in the error dialog repeats the same load. applyCategory is the header update
 * shared by OnCategoryLoaded and OnCategoryUpdated.
 */
package app.driver2;

import com.jalvevel.manager.R;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.acknowledge.CommentInteractorProvider;

import app.dialog.AppDependencies;
import app.dialog.BackPressCallback;
import app.dialog.DialogState;
import app.dialog.DismissRequest;
import app.dialog.ErrorState;
import app.dialog.IntArrayHolder;
import app.dialog.LoadingState;
import app.dialog.NameProvider;
import app.dialog.StateHolder;

import app.driver.DriverInteractorApi;
import app.driver.InteractorGetResponse;

import drivers.GarriRixInteractorProvider;
import drivers.PriorityFlagViewModel;

import app.filter.Category;

import driver.improve.ImproveDriverProvider;

import app.observer.ObserverKey;
import app.observer.ObserverRegistry;

import overview.RatingHelper;

public final class DriverViewModel {
    /**
     * Not final: CreateDriverViewModel sets it after construction and DismissAction reads it; it
     * stays null until set.
     */
    public WeakReference<BackPressCallback> viewRef;
    public final GarriRixInteractorProvider insightsInteractor;
    public final ImproveDriverProvider improveInteractor;
    public final String legacyDriver;
    public final String categoryId;
    public final CommentInteractorProvider commentInteractor;
    public final AppDependencies serviceHelpers;
    public final TrackingAnalytics analytics;
    public final RatingHelper ratingHelper;
    public final DriverInteractorApi driverInteractor;
    /**
     * Key under which the constructor registers the driverChanged subscription.
     */
    public final ObserverKey pagingState;
    /**
     * The header model, of a different class that shares the DriverViewModel name;
     * AppBarOffsetListener reaches a model of that type as binding.content.header.
     */
    public final app.dialog.DriverViewModel categoryState;
    public final StateHolder contentState;
    public final DialogState errorState;
    /**
     * Pager pages in tab order; OnCategoryLoaded clears and refills it on each successful load.
     */
    public final androidx.databinding.ObservableArrayList<NameProvider> items;
    public final androidx.databinding.ObservableInt selectedTab;
    public final androidx.databinding.ObservableBoolean showsTabs;
    /**
     * A single instance kept for the model's life and handed to each insights page that
     * OnCategoryLoaded creates, so its state outlives page rebuilds.
     */
    public final PriorityFlagViewModel insightsState;

    /**
     * Copies the response's category into the header. Description and title are always set;
     * subtitle is set only for a SubDriverCategory, where it holds the driver name, and otherwise
     * keeps whatever it held. The classification comes from response.engagementDriver.
     */
    public static void applyCategory(DriverViewModel viewModel, InteractorGetResponse response) {
        app.dialog.DriverViewModel header = viewModel.categoryState;
        Category category = response.category;
        Objects.requireNonNull(header);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "category");
        header.description.set(category.getLegacyDriver());
        if (category instanceof Category.SubDriverCategory) {
            header.title.set(category.getName());
            header.subtitle.set(((Category.SubDriverCategory)category).driverName);
        } else {
            header.title.set(category.getName());
        }

        viewModel.categoryState.setClassification(response.engagementDriver.classification);
    }

    public DriverViewModel(DriverInteractorProvider driverInteractorProvider, GarriRixInteractorProvider garriRixInteractorProvider, ImproveDriverProvider improveDriverInteractorProvider, String legacyDriver, String categoryId, CommentInteractorProvider commentInteractorProvider, AppDependencies appServiceHelpers, TrackingAnalytics analytics, RatingHelper ratingHelper) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(driverInteractorProvider, "driverInteractorProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(garriRixInteractorProvider, "garriRixInteractorProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(improveDriverInteractorProvider, "improveDriverInteractorProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(legacyDriver, "legacyDriver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentInteractorProvider, "commentInteractorProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appServiceHelpers, "appServiceHelpers");
        this.insightsInteractor = garriRixInteractorProvider;
        this.improveInteractor = improveDriverInteractorProvider;
        this.legacyDriver = legacyDriver;
        this.categoryId = categoryId;
        this.commentInteractor = commentInteractorProvider;
        this.serviceHelpers = appServiceHelpers;
        this.analytics = analytics;
        this.ratingHelper = ratingHelper;
        // Created once; the first load, retries and the driverChanged subscription all go through
        // this one interactor.
        this.driverInteractor = driverInteractorProvider.createInteractor(categoryId);
        this.pagingState = new ObserverKey(null, 1);
        this.categoryState = new app.dialog.DriverViewModel();
        DismissRequest defaultState;
        // Each state maps to a view id. The start state is DismissRequest.instance, mapped to
        // R.id.loading_view, so the loading view shows until a callback changes it. defaultState
        // is assigned while the map arguments are evaluated, before it is passed as the second
        // argument.
        this.contentState = new StateHolder(kotlin.collections.MapsKt.mapOf(
                new kotlin.Pair<>(LoadingState.INSTANCE, new IntArrayHolder(R.id.content_view)),
                new kotlin.Pair<>(defaultState = DismissRequest.instance, new IntArrayHolder(R.id.loading_view)),
                new kotlin.Pair<>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view))), defaultState);
        DialogState dialogState = new DialogState(appServiceHelpers.getStringResources());
        final class LoadCategoryAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

            @Override
            public Object invoke() {
                DriverViewModel viewModel = DriverViewModel.this;
                // Each retry attaches new callbacks, so a later success rebuilds items just as the
                // first load does.
                viewModel.driverInteractor.get().onSuccess(new OnCategoryLoaded(viewModel)).onError(new OnCategoryError(viewModel));
                return kotlin.Unit.INSTANCE;
            }

            LoadCategoryAction() {
                super(0);
            }
        }
        dialogState.onRetry = new LoadCategoryAction();
        final class DismissAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

            @Override
            public Object invoke() {
                // Either the reference was never set or the callbacks were collected; in both
                // cases dismissal does nothing.
                WeakReference<BackPressCallback> ref = DriverViewModel.this.viewRef;
                if (ref != null) {
                    BackPressCallback callback = ref.get();
                    if (callback != null) {
                        callback.onBackPressed();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }

            DismissAction() {
                super(0);
            }
        }
        dialogState.setOnDismiss(new DismissAction());
        this.errorState = dialogState;
        // Created before the load below starts, since a result delivered at once writes to items,
        // showsTabs and insightsState.
        this.items = new androidx.databinding.ObservableArrayList<>();
        this.selectedTab = new androidx.databinding.ObservableInt();
        this.showsTabs = new androidx.databinding.ObservableBoolean(false);
        this.insightsState = new PriorityFlagViewModel();
        // First load: success fills the header and pages, and error switches contentState to
        // ErrorState.
        this.driverInteractor.get().onSuccess(new OnCategoryLoaded(this)).onError(new OnCategoryError(this));
        // Subscribes to driverChanged under the pagingState key, with ScreenRefreshAction wrapped
        // through the dialogs helper as the handler.
        ObserverRegistry.Defaults.add(this.driverInteractor.getDriverChanged(), this.pagingState, false, false, appServiceHelpers.getDialogs().asFlow(new ScreenRefreshAction(this)), 4, null);
    }

}
