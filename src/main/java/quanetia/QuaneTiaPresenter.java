/*
 * Presenter for the driver list screen. Its constructor builds a StateHolder that switches between
 * content, loading and error views, a DialogState whose retry goes back to the loading view and
 * reloads, and a diffable item list, then starts the first load. loadDrivers attaches
 * QuaneTiaLoadedHandler and QuaneTiaErrorHandler to a Deferred from the interactor; those handlers
 * fill items and move the view state. getNavigation hands the same StateHolder to the view.
 */
package quanetia;

import com.jalvevel.manager.R;

import app.dialog.DialogState;
import app.dialog.DiffableItem;
import app.dialog.DismissRequest;
import app.dialog.ErrorState;
import app.dialog.IntArrayHolder;
import app.dialog.ItemDiffCallback;
import app.dialog.LoadingState;
import app.dialog.NavigationProvider;
import app.dialog.StateHolder;
import app.dialog.StringResolver;

import app.improve.driver2.ImproveDriverInteractor;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import app.presenter.DisplayPresenter;

import task.Deferred;

public final class QuaneTiaPresenter implements NavigationProvider {
    /**
     * The rows the list shows, replaced as a whole by QuaneTiaLoadedHandler after each successful
     * load.
     */
    public final DiffObservableList<DiffableItem> items;
    public final ImproveDriverInteractor interactor;
    public final DisplayPresenter displayPresenter;
    /**
     * Shared with the load handlers, which set LoadingState on success and ErrorState on failure.
     */
    public final StateHolder viewStateController;
    public final DialogState dialogState;
    public final StringResolver stringResResolver;

    public QuaneTiaPresenter(QuaneTiaDependencies quaneTiaInteractorProvider, StringResolver stringResResolver, DisplayPresenter displayPresenter) {
        Intrinsics.checkNotNullParameter(quaneTiaInteractorProvider, "quaneTiaInteractorProvider");
        Intrinsics.checkNotNullParameter(stringResResolver, "stringResResolver");
        Intrinsics.checkNotNullParameter(displayPresenter, "displayPresenter");
        this.stringResResolver = stringResResolver;
        this.displayPresenter = displayPresenter;
        // The interactor is read once here and reused by the first load and by every retry.
        this.interactor = quaneTiaInteractorProvider.getInteractor();
        DismissRequest initialState;
        // Each state shows its own view; the loading view is shown first
        StateHolder viewStateController = new StateHolder(kotlin.collections.MapsKt.mapOf(
                new Pair<>(LoadingState.INSTANCE, new IntArrayHolder(R.id.content_view_improve_all_driver)),
                new Pair<>(initialState = DismissRequest.instance, new IntArrayHolder(R.id.loading_view_improve_all_driver)),
                new Pair<>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view_improve_all_driver))), initialState);
        this.viewStateController = viewStateController;
        DialogState dialogState = new DialogState(stringResResolver);
        final class RetryCallback extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Switches back to the loading view before the new request, so the error view does
                // not stay up while the retry runs.
                QuaneTiaPresenter.this.viewStateController.setState(DismissRequest.instance);
                QuaneTiaPresenter presenter = QuaneTiaPresenter.this;
                QuaneTiaPresenter.loadDrivers(presenter, presenter.interactor.get(), null, 1);
                return Unit.INSTANCE;
            }

            RetryCallback() {
                super(0);
            }
        }
        dialogState.onRetry = new RetryCallback();
        this.dialogState = dialogState;
        // Must exist before the first load below: if the Deferred delivers at once, the success
        // handler writes into items, and a null list would throw.
        this.items = new DiffObservableList<>(new ItemDiffCallback<>());
        // Runs last in the constructor, so every field the handlers touch is already assigned.
        loadDrivers(this, this.interactor.get(), null, 1);
    }

    public static void loadDrivers(QuaneTiaPresenter presenter, Deferred interactor, Function0 updateCallback, int mask) {
        // A null presenter throws here before any handler is attached.
        Objects.requireNonNull(presenter);
        // Both handlers are chained onto the same Deferred and hold the presenter, so whichever
        // outcome arrives updates this presenter's list and view state.
        interactor.onSuccess(new QuaneTiaLoadedHandler(presenter, null)).onError(new QuaneTiaErrorHandler(presenter, null));
    }

    @Override
    public final StateHolder getNavigation() {
        return this.viewStateController;
    }
}
