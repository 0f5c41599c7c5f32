/*
 * Backs a screen of driver insights for one category. The constructor obtains a GarriRixInput for
 * the category id, starts in LoadingState and loads at once through the input's get(). On success
 * UpdateInsights fills items and switches to ContentState; on failure HandleError switches to
 * ErrorState. The same load runs again on retry from the dialog state and when ReloadOnResult,
 * registered against driverChanged(), is invoked. register instead loads through refreshPages()
 * and notifies a weakly held callback after success or failure.
 */
package drivers;

import app.driver2.TrackingAnalytics;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import com.jalvevel.manager.R;
import app.acknowledge.CommentInteractorProvider;
import app.dialog.AppDependencies;
import app.dialog.CallbackRegistry;
import app.dialog.DialogState;
import app.dialog.DiffableItem;
import app.dialog.ErrorState;
import app.dialog.ContentState;
import app.dialog.IntArrayHolder;
import app.dialog.ItemDiffCallback;
import app.dialog.LoadingState;
import app.dialog.NameProvider;
import app.dialog.StateHolder;
import garririx.GarriRixInput;
import garririx.InteractorGetResponse;
import java.lang.ref.WeakReference;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import app.observer.ObserverKey;
import app.observer.ObserverRegistry;
import task.Deferred;

public final class GarriRixViewModel implements CallbackRegistry, NameProvider {
    public final AppDependencies appServiceHelpers;
    public final CommentInteractorProvider commentInteractorProvider;
    public final TrackingAnalytics analytics;
    /**
     * Not read by the loading code; it is only passed on to PriorityLabelItem, and the constructor
     * starts loading whatever its value.
     */
    public final boolean loadOnStart;
    public final Function0<Unit> onNavigate;
    public final PriorityFlagViewModel priorityFlagViewModel;
    public final GarriRixInput garriRixInteractor;
    public final ObserverKey scope;
    public final StateHolder stateController;
    public final DialogState adapterHolder;
    public final DiffObservableList<DiffableItem> items;

    public GarriRixViewModel(GarriRixInteractorProvider garriRixInteractorProvider,
            AppDependencies appServiceHelpers, CommentInteractorProvider commentInteractorProvider,
            TrackingAnalytics analytics, boolean loadOnStart, Function0<Unit> onNavigate, String categoryId,
            PriorityFlagViewModel priorityFlagViewModel) {
        this.appServiceHelpers = appServiceHelpers;
        this.commentInteractorProvider = commentInteractorProvider;
        this.analytics = analytics;
        this.loadOnStart = loadOnStart;
        this.onNavigate = onNavigate;
        this.priorityFlagViewModel = priorityFlagViewModel;
        garriRixInteractor = garriRixInteractorProvider.createInteractor(categoryId);
        scope = new ObserverKey(null, 1);
        LoadingState initialState = LoadingState.INSTANCE;
        // Maps each state to the view id shown for it and starts in LoadingState, so the loading
        // view stays up until the first load completes.
        stateController = new StateHolder(MapsKt.mapOf(
                new Pair<>(ContentState.INSTANCE, new IntArrayHolder(R.id.content_view_drivers)),
                new Pair<>(initialState, new IntArrayHolder(R.id.loading_view_drivers)),
                new Pair<>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view_drivers))), initialState);
        DialogState dialogState = new DialogState(appServiceHelpers.getStringResources());
        // Retry repeats the same load as the constructor, through get() and with no completion
        // callback.
        dialogState.onRetry = () -> {
            GarriRixViewModel viewModel = GarriRixViewModel.this;
            loadInsights(viewModel, viewModel.garriRixInteractor.get(), null, 1);
            return Unit.INSTANCE;
        };
        adapterHolder = dialogState;
        items = new DiffObservableList<>(new ItemDiffCallback<>());
        // Runs only after items and stateController are assigned, because both completion handlers
        // write to them.
        loadInsights(this, garriRixInteractor.get(), null, 1);
        ObserverRegistry.Defaults.add(garriRixInteractor.driverChanged(), scope, false, false,
                appServiceHelpers.getDialogs().asFlow(new ReloadOnResult(this)), 4, null);
    }

    // The callback and the mask are not used; loading always runs without a completion callback
    public static void loadInsights(GarriRixViewModel viewModel, Deferred deferred, Function0 onLoaded, int defaultsMask) {
        // Both handlers get a null callback, so loads started here report only through items and
        // stateController.
        deferred.onSuccess(new UpdateInsights(viewModel, null)).onError(new HandleError(viewModel, null));
    }

    @Override
    public String getName() {
        return appServiceHelpers.getStringResources().getString(R.string.home_driver_insight_title);
    }

    @Override
    public void register(WeakReference<Function0<Unit>> reference) {
        Deferred<InteractorGetResponse> refresh = garriRixInteractor.refreshPages();
        Function0<Unit> onLoaded = () -> {
            Function0<Unit> callback = reference.get();
            if (callback != null) {
                callback.invoke();
            }
            return Unit.INSTANCE;
        };
        refresh.onSuccess(new UpdateInsights(this, onLoaded)).onError(new HandleError(this, onLoaded));
    }
}
