/*
 * The constructor builds the tabs config, the comments mapper and the filter badge view model from
 * the provider, sets up the error dialog, subscribes to driver and filter-selection changes under
 * disposables, and starts the first load. Data flows from an InteractorBuildResponse into the
 * bindable fields through the static helpers, which take the presenter as an argument:
 * showSegments keeps one CommentsListPresenter per tab configuration and showContent fills the
 * header and priority flag, then switches to content. viewState starts in loading, and only load()
 * sets it back to loading.
 */
package app.comments.driver2;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.comments.CommentsListPresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.acknowledge.CommentInteractorProvider;
import app.comment2.CommentsFilterType;
import app.comment2.FilterConfiguration;
import app.comments.driver.DriverCommentsTabsConfig;
import app.comments.driver.InteractorBuildResponse;
import app.comments2.CommentMapper;
import app.dialog.AppDependencies;
import app.dialog.BackPressCallback;
import app.dialog.ContentState;
import app.dialog.DialogState;
import app.dialog.DiffableItem;
import app.dialog.DriverViewModel;
import app.dialog.ErrorState;
import app.dialog.IntArrayHolder;
import app.dialog.LoadingState;
import app.dialog.StateHolder;
import app.engagement.DriverCategory;
import app.filter.Category;
import app.filter2.FilterBadgeViewModel;
import app.observer.ObserverKey;
import app.observer.ObserverRegistry;
import dialog.managedriver.ManageDriverInteractorProvider;
import drivers.PriorityFlagViewModel;
import features.FeatureFlag;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * The comments of one driver (categoryId): a header, one comments list per tab (all, and sensitive
 * when allowed), the priority flag, and a banner over the all-comments list that offers to set a
 * suggested priority. Reloads when the driver or the filter selection changes.
 */
public final class CommentsPresenter {
    public final String categoryId;
    public final DriverCommentsTabsConfig commentInteractor;
    public final CommentMapper commentsInteractorProvider;
    public final CommentInteractorProvider commentInteractorProvider;
    public final ManageDriverInteractorProvider manageDriverInteractorProvider;
    public final AppDependencies appServiceHelpers;
    public final StateHolder viewState;
    public final DialogState errorState;
    public final DriverViewModel driverViewModel = new DriverViewModel();
    public final FilterBadgeViewModel filterBadgeViewModel;
    public final PriorityFlagViewModel priorityFlag = new PriorityFlagViewModel();
    public final ObservableArrayList<CommentsListPresenter> items = new ObservableArrayList<>();
    /**
     * Starts at 1; showSegments keeps it at least 1 even with no lists.
     */
    public final ObservableInt pageLimit = new ObservableInt(1);
    /**
     * Set by showSegments to true only when more than one list is shown.
     */
    public final ObservableBoolean tabsVisible = new ObservableBoolean(false);
    public final ObserverKey disposables = new ObserverKey();
    // Held weakly so the presenter does not keep the screen alive.
    public WeakReference<BackPressCallback> viewRef;

    public CommentsPresenter(String categoryId, DriverCommentsProvider component, AppDependencies appServiceHelpers,
                             CommentInteractorProvider commentInteractorProvider,
                             ManageDriverInteractorProvider manageDriverInteractorProvider) {
        this.categoryId = categoryId;
        this.appServiceHelpers = appServiceHelpers;
        this.commentInteractorProvider = commentInteractorProvider;
        this.manageDriverInteractorProvider = manageDriverInteractorProvider;
        // createPresenter comes first: it makes the filter store the other three share.
        this.commentInteractor = component.createPresenter();
        this.commentsInteractorProvider = component.createCommentsPresenter();
        this.filterBadgeViewModel = new FilterBadgeViewModel(component.createFilterStore(), component.createFilterPresenter(), appServiceHelpers);
        // Each state is tied to the view id it shows; the holder starts in the loading state.
        this.viewState = new StateHolder(MapsKt.mapOf(
                new Pair<>(ContentState.INSTANCE, new IntArrayHolder(R.id.content_view_driver_comments)),
                new Pair<>(LoadingState.INSTANCE, new IntArrayHolder(R.id.loading_view_driver_comments)),
                new Pair<>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view))), LoadingState.INSTANCE);
        this.errorState = new DialogState(appServiceHelpers.getStringResources());
        // Retry goes through load(), so the loading view is shown again before the fetch.
        this.errorState.setOnRetry(() -> {
            load();
            return Unit.INSTANCE;
        });
        // Closing the error dialog presses back on the screen if it is still alive; with viewRef
        // unset or cleared nothing happens.
        this.errorState.setOnDismiss(() -> {
            BackPressCallback view = viewRef == null ? null : viewRef.get();
            if (view != null) {
                view.onBackPressed();
            }
            return Unit.INSTANCE;
        });
        // A driver change runs FetchCommentsAction directly, not load(), so the content stays on
        // screen while it refetches.
        ObserverRegistry.Defaults.add(commentInteractor.getDriverChangedObservable(), disposables, false, false,
                appServiceHelpers.getDialogs().asFlow(new FetchCommentsAction(this)), 4, null);
        ObserverRegistry.Defaults.add(commentInteractor.getFilterSelectionChangedObservable(), disposables, false, false,
                appServiceHelpers.getDialogs().asFlow(new FilterSelectedAction(this)), 4, null);
        // The first fetch starts as soon as the presenter exists, before CommentsLoader assigns
        // viewRef.
        load();
    }

    public final void load() {
        // Loading is shown first so that a retry after an error leaves the error view.
        viewState.setState(LoadingState.INSTANCE);
        new FetchCommentsAction(this).invoke(Unit.INSTANCE);
    }

    /**
     * The banner over the all-comments list: only for a suggested priority that this user may
     * manage.
     */
    public final DiffableItem findSelectedItem(InteractorBuildResponse response) {
        // All three must hold: a PRIORITY driver, or a suggested one without the manage right or
        // with the feature flag off, gets no banner.
        if (response.isManagePrioritiesAllowed && FeatureFlag.PriorityAdmin.INSTANCE.enabled.get()
                && response.engagementDriver.classification == DriverCategory.SUGGESTED_PRIORITY) {
            return new CommentsBannerItem(response.engagementDriver, appServiceHelpers, manageDriverInteractorProvider);
        }
        return null;
    }

    /**
     * Runs block on the all-comments list, if it is there yet.
     */
    public static void withCommentsList(CommentsPresenter presenter, Function1<CommentsListPresenter, Unit> block) {
        // Only the first list equal to the ALL configuration is used; with no lists yet, or no ALL
        // tab, block is not run.
        for (CommentsListPresenter list : presenter.items) {
            if (list.filterConfiguration.equals(CommentsFilterType.ALL.filterConfiguration)) {
                block.invoke(list);
                return;
            }
        }
    }

    /**
     * One list per tab of the response; the lists stay as they are while the tabs do not change.
     */
    public static void showSegments(CommentsPresenter presenter, InteractorBuildResponse response) {
        List<FilterConfiguration> current = new ArrayList<>();
        for (CommentsListPresenter list : presenter.items) {
            current.add(list.filterConfiguration);
        }
        // Compares configurations in order; when they match, the existing lists and their selected
        // items are kept and nothing is rebuilt.
        if (!current.equals(response.filterConfigurations)) {
            List<CommentsListPresenter> lists = new ArrayList<>();
            for (FilterConfiguration configuration : response.filterConfigurations) {
                CommentsListPresenter list = new CommentsListPresenter(configuration, null, presenter.appServiceHelpers,
                        presenter.commentsInteractorProvider, presenter.commentInteractorProvider);
                // Only the ALL list can carry the banner; the other tabs get none.
                list.setSelectedItem(configuration.equals(CommentsFilterType.ALL.filterConfiguration) ? presenter.findSelectedItem(response) : null);
                lists.add(list);
            }
            // The new lists are built completely before the bound list is replaced.
            presenter.items.clear();
            presenter.items.addAll(lists);
        }
        // For ALL and SENSITIVE there are two lists, so tabs show and pageLimit is 2; for one or
        // no list tabs hide and pageLimit is 1.
        presenter.tabsVisible.set(presenter.items.size() > 1);
        presenter.pageLimit.set(Math.max(1, presenter.items.size()));
    }

    /**
     * The header (driver, or subdriver under its driver), the priority flag, then the content.
     */
    public static void showContent(CommentsPresenter presenter, InteractorBuildResponse response) {
        Category category = response.category;
        presenter.driverViewModel.title.set(category.getName());
        // A plain driver category sets the subtitle to null, clearing any subtitle from an earlier
        // response.
        presenter.driverViewModel.subtitle.set(category instanceof Category.SubDriverCategory ? ((Category.SubDriverCategory) category).driverName : null);
        presenter.driverViewModel.setClassification(response.engagementDriver.classification);
        // The flag shows only when the feature flag is on and the response allows managing
        // priorities.
        presenter.priorityFlag.priorityObservable.set(FeatureFlag.PriorityAdmin.INSTANCE.enabled.get() && response.isManagePrioritiesAllowed);
        presenter.priorityFlag.bind(response.engagementDriver, presenter.appServiceHelpers.getViewComponent());
        // Switched last, once the header and flag hold the new values.
        presenter.viewState.setState(ContentState.INSTANCE);
    }
}
