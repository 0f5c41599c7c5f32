/*
 * Success callback for a category load. It writes the header through applyCategory, rebuilds the
 * pager pages from the response, and only then shows the content. The insights page always comes
 * first; the improve page is added second, and tabs are shown, only when improveTabEnabled is
 * true.
 */
package app.driver2;

import app.acknowledge.CommentInteractorProvider;

import app.dialog.AppDependencies;
import app.dialog.LoadingState;
import app.dialog.NameProvider;

import app.driver.InteractorGetResponse;

import drivers.GarriRixInteractorProvider;
import drivers.GarriRixViewModel;
import drivers.PriorityFlagViewModel;

import driver.improve.ImproveDriverPresenter;

public final class OnCategoryLoaded extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DriverViewModel owner;

    @Override
    public Object invoke(Object o) {
        InteractorGetResponse it = (InteractorGetResponse)o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        DriverViewModel.applyCategory(this.owner, it);
        DriverViewModel viewModel = this.owner;
        // Clearing first keeps a retry or a repeated success from stacking duplicate pages.
        viewModel.items.clear();
        boolean improveTabEnabled = it.improveTabEnabled;
        androidx.databinding.ObservableArrayList<NameProvider> items = viewModel.items;
        GarriRixInteractorProvider insightsInteractor = viewModel.insightsInteractor;
        AppDependencies serviceHelpers = viewModel.serviceHelpers;
        CommentInteractorProvider commentInteractor = viewModel.commentInteractor;
        TrackingAnalytics analytics = viewModel.analytics;
        String categoryId = viewModel.categoryId;
        // Lets the insights page switch to the improve tab: with items [insights, improve] it sets
        // selectedTab to 1, and with no improve page it leaves the tab unchanged.
        SelectImproveTabFunction selectImproveTab = new SelectImproveTabFunction(viewModel);
        PriorityFlagViewModel insightsState = viewModel.insightsState;
        items.add(new GarriRixViewModel(insightsInteractor, serviceHelpers, commentInteractor, analytics, improveTabEnabled, selectImproveTab, categoryId, insightsState));

        if (it.improveTabEnabled) {
            viewModel.items.add(new ImproveDriverPresenter(viewModel.legacyDriver, viewModel.improveInteractor, viewModel.serviceHelpers.getStringResources(), viewModel.serviceHelpers.getViewComponent(), viewModel.serviceHelpers.getViewComponent(), viewModel.serviceHelpers.getViewComponent(), viewModel.analytics, viewModel.serviceHelpers.getDialogs()));
            // showsTabs is set only when the improve page is added.
            viewModel.showsTabs.set(true);
        }

        // Switched last, after the pages exist; LoadingState is the key DriverViewModel maps to
        // R.id.content_view, so this reveals the content view.
        this.owner.contentState.setState(LoadingState.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    public OnCategoryLoaded(DriverViewModel owner) {
        super(1);
        this.owner = owner;
    }
}
