/*
 * Backs the suggested-priority dialog: it owns the row list, the view-state switcher and the retry
 * settings, and sends three requests through one interactor. Construction at once fetches
 * priorities to fill the list, while loadManagePriorities and loadSuggestedPriorities each send a
 * request and dismiss the dialog on success. Every load first shows the loading view. Every
 * failure shows the error view and sets retry to rerun the load that failed. The callbacks write
 * back into state, itemsState and itemsStore.
 */
package app.driver.priority;

import app.dialog.DialogState;
import app.dialog.DiffableItem;
import app.dialog.Dismissible;
import app.dialog.DismissRequest;
import app.dialog.ErrorState;
import app.dialog.IntArrayHolder;
import app.dialog.ItemDiffCallback;
import app.dialog.LoadingState;
import app.dialog.NavigationProvider;
import app.dialog.StateHolder;
import app.dialog.StringResolver;
import app.engagement.DriverCategory;

import com.jalvevel.manager.R;

import dialog.managedriver.ManageDriverInteractorProvider;

import interactor.PriorityInteractor;

import java.lang.ref.WeakReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import task.TranslatedException;

public final class SuggestedPriorityViewModel implements NavigationProvider {

    public final StringResolver stringResolver;
    public final PriorityInteractor interactor;
    /**
     * Rows shown in the dialog, replaced as a whole by LoadItemsLambda and diffed by
     * ItemDiffCallback.
     */
    public final DiffObservableList<DiffableItem> itemsState;
    /**
     * Maps each dialog state to the view id to show; exposed to the dialog through getNavigation.
     */
    public final StateHolder state;
    public final DialogState itemsStore;
    /**
     * A weak reference does not keep the dialog reachable. Null until PriorityDialogViewModel sets
     * it, and while null refreshView does nothing.
     */
    public WeakReference<Dismissible> view;

    public SuggestedPriorityViewModel(String categoryId, String legacyDriver, String legacySubdriver, ManageDriverInteractorProvider manageDriverPriorityInteractorProvider, StringResolver stringResolver) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        // legacySubdriver is not checked and may be null.
        Intrinsics.checkNotNullParameter(legacyDriver, "legacyDriver");
        Intrinsics.checkNotNullParameter(manageDriverPriorityInteractorProvider, "manageDriverPriorityInteractorProvider");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResResolver");

        this.stringResolver = stringResolver;
        // Built once from these ids, so every later request from this view model targets the same
        // category and driver.
        interactor = manageDriverPriorityInteractorProvider.createInteractor(categoryId, legacyDriver, legacySubdriver);

        // The starting state is DismissRequest, which shows R.id.loading_view; LoadingState shows
        // R.id.content_view and ErrorState shows R.id.error_view.
        state = new StateHolder(MapsKt.mapOf(
            new Pair<>(LoadingState.INSTANCE, new IntArrayHolder(R.id.content_view)),
            new Pair<>(DismissRequest.instance, new IntArrayHolder(R.id.loading_view)),
            new Pair<>(ErrorState.INSTANCE,   new IntArrayHolder(R.id.error_view))
        ), DismissRequest.instance);

        DialogState itemsStore = new DialogState(stringResolver);
        // Retry starts hidden; the error callbacks change only the retry action, never this flag.
        itemsStore.isRetryVisible.set(false);
        this.itemsStore = itemsStore;

        this.itemsState = new DiffObservableList<>(new ItemDiffCallback<>());

        // Runs last so that state, itemsStore and itemsState all exist before any callback touches
        // them.
        loadPriorities();
    }

    /**
     * Dismisses the dialog held in view if it is set and still reachable; it is the success step
     * of both action loads.
     */
    public final void refreshView() {
        Dismissible dismissible;
        WeakReference<Dismissible> weakReference = view;
        if (weakReference != null && (dismissible = weakReference.get()) != null) {
            dismissible.dismiss();
        }
    }

    public final void loadPriorities() {
        // Set before the request so that a callback's later state change is never overwritten by
        // it.
        state.setState(DismissRequest.instance);
        // Success fills the list through LoadItemsLambda; failure goes to ErrorLambda, whose retry
        // calls this method again.
        interactor.fetchPriorities()
                .onSuccess(new LoadItemsLambda(this))
                .onError(new ErrorLambda(this));
    }

    @Override
    public StateHolder getNavigation() {
        return state;
    }

    public final void loadManagePriorities() {
        state.setState(DismissRequest.instance);


        // Local classes capture the enclosing instance, so the handlers reach state and
        // refreshView directly.
        class ManageOnError extends Lambda implements Function1 {

            ManageOnError() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                TranslatedException it = (TranslatedException) o;
                Intrinsics.checkNotNullParameter(it, "it");
                state.setState(ErrorState.INSTANCE);
                final SuggestedPriorityViewModel viewModel = SuggestedPriorityViewModel.this;
                // Retry reruns loadManagePriorities, not the initial list fetch.
                viewModel.itemsStore.setOnRetry(new LoadPrioritiesLambda(viewModel));
                return Unit.INSTANCE;
            }
        }

        class ManageOnSuccess extends Lambda implements Function1 {

            ManageOnSuccess() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // The success value is Unit and carries nothing; only its arrival matters.
                Intrinsics.checkNotNullParameter((Unit) o, "it");
                // Success dismisses the dialog instead of reloading the list.
                refreshView();
                return Unit.INSTANCE;
            }
        }

        interactor.fetchManagePriorities()
                .onSuccess(new ManageOnSuccess())
                .onError(new ManageOnError());

    }

    public final void loadSuggestedPriorities() {
        state.setState(DismissRequest.instance);

        class SuggestedOnError extends Lambda implements Function1 {

            SuggestedOnError() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                TranslatedException it = (TranslatedException) o;
                Intrinsics.checkNotNullParameter(it, "it");

                state.setState(ErrorState.INSTANCE);

                final SuggestedPriorityViewModel viewModel = SuggestedPriorityViewModel.this;
                // Retry reruns loadSuggestedPriorities through a fresh LoadSuggestedLambda.
                viewModel.itemsStore.setOnRetry(new LoadSuggestedLambda(viewModel));

                return Unit.INSTANCE;
            }
        }

        class SuggestedOnSuccess extends Lambda implements Function1 {

            SuggestedOnSuccess() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((Unit) o, "it");
                refreshView();
                return Unit.INSTANCE;
            }
        }

        // Sends DriverCategory.SUGGESTED_PRIORITY; success dismisses the dialog and failure shows
        // the error view.
        interactor.fetchSuggestedPriorities(DriverCategory.SUGGESTED_PRIORITY)
                .onSuccess(new SuggestedOnSuccess())
                .onError(new SuggestedOnError());

    }

}
