package app.comments2;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import app.comment2.CommentsFilterType;
import app.comment2.FilterConfiguration;
import app.comment2.InteractorResponse;
import app.comment2.UnreadCount;
import app.dialog.ContentState;
import app.dialog.ObservableUpdateAction;
import app.observer.ObserverImpl;
import app.observer.ObserverRegistry;
import com.jalvevel.manager.ui.comments.CommentsListPresenter;
import com.jalvevel.manager.ui.comments.CommentsTabsPresenter;
import com.jalvevel.manager.ui.comments.TabSelectedListener;
import com.jalvevel.manager.ui.shared.ObservableFieldAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Rebuilds the tab list from an interactor response, then subscribes to default tab and unread
 * count updates.
 */
public final class CommentsResponseHandler extends Lambda implements Function1 {
    public final CommentsTabsPresenter viewModel;

    @Override
    public Object invoke(Object p1) {
        InteractorResponse response = (InteractorResponse) p1;
        Intrinsics.checkNotNullParameter(response, "interactorResponse");
        // Stored first, so later reads see the response that built these tabs.
        this.viewModel.lastResponse = response;
        // Cleared before adding, so a repeated response replaces the tabs instead of appending to
        // them.
        this.viewModel.tabs.clear();
        ObservableArrayList observableArrayList = this.viewModel.tabs;
        Iterable<FilterConfiguration> configurations = response.filterConfigurations;
        // The initial capacity is the configuration count, or 10 when the iterable's size is not
        // known.
        ArrayList<CommentsListPresenter> tabList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(configurations, 10));
        for (FilterConfiguration configuration : configurations) {
            CommentsListPresenter tab = new CommentsListPresenter(configuration, response.onDefaultTabChangedObservable, this.viewModel.appServiceHelpers, this.viewModel.commentsInteractorProvider, this.viewModel.commentInteractorProvider);
            // Only the tab whose configuration equals the ALL filter gets an initial tab state;
            // every other tab gets null.
            tab.setSelectedItem(Intrinsics.areEqual(configuration, CommentsFilterType.ALL.filterConfiguration) ? this.viewModel.createPrioritiesItem(response) : null);
            tabList.add(tab);
        }
        observableArrayList.addAll(tabList);
        // showsTabs is true only when more than one tab was built.
        this.viewModel.showsTabs.set(this.viewModel.tabs.size() > 1);
        ObservableInt selectedTabIndex = this.viewModel.selectedTabIndex;
        Integer index = Integer.valueOf(this.viewModel.tabs.size());
        // With no tabs the index falls back to tabCount; otherwise it is the tab count, so 3 tabs
        // set 3.
        if (index.intValue() == 0) {
            index = null;
        }
        selectedTabIndex.set(index == null ? this.viewModel.tabCount : index.intValue());
        response.onDefaultTabChangedObservable.add(this.viewModel.disposables, true, true, this.viewModel.appServiceHelpers.getDialogs().asFlow(new TabSelectedListener(this.viewModel)));
        ObservableFieldAdapter observableFieldAdapter = this.viewModel.tabsAdapter;
        ObserverRegistry<UnreadCount> observableRegistry = response.unreadCountObservable;
        IdentityLambda identityLambda = IdentityLambda.IDENTITY;
        // Unread counts pass through unchanged to the field adapter and are delivered on its
        // scheduler.
        ObserverRegistry.Defaults.add(observableRegistry, this.viewModel.disposables, true, false, this.viewModel.appServiceHelpers.getDialogs().asFlow(new ObservableUpdateAction((Function1) identityLambda, true, observableFieldAdapter)), 4, null);
        // Set last, after the tabs and subscriptions are in place.
        this.viewModel.tabsViewState.setState(ContentState.INSTANCE);
        return Unit.INSTANCE;
    }

    public CommentsResponseHandler(CommentsTabsPresenter viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
