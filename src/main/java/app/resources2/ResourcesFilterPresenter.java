/*
 * Drives the resources filter dialog: it owns the adapter list, holding a DriverCategorySection,
 * and a StateHolder that selects the visible view id. The constructor takes the interactor from
 * the provider and then calls setupCategories, which adds a section and loads the current state.
 * loadFilters runs any loader and, on success, feeds the state into the section and switches
 * state; on failure it installs a retry for that loader and shows the error view. The retry
 * handler is setupCategories until the first failed load replaces it with a LoadFilterAction.
 */
package app.resources2;

import androidx.databinding.ObservableArrayList;

import app.analytics.Analytics;

import app.dialog.Dismissible;
import app.dialog.DialogState;
import app.dialog.DismissRequest;
import app.dialog.ErrorState;
import app.dialog.IntArrayHolder;
import app.dialog.LoadingState;
import app.dialog.NavigationProvider;
import app.dialog.StateHolder;
import app.dialog.StringResolver;
import app.filter.FilterInteractor;
import app.filter.FilterState;
import app.filter2.DriverCategorySection;
import app.filter2.FilterInteractorProvider;
import app.filter2.FilterListItem;

import com.jalvevel.manager.R;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import java.lang.ref.WeakReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import task.Deferred;
import task.TranslatedException;

public final class ResourcesFilterPresenter implements NavigationProvider {
    public final FilterInteractorProvider filterInteractorProvider;
    public DriverCategorySection categoryList;
    public final StateHolder viewStateController;
    public final ObservableArrayList<FilterListItem> adapterItems;
    public final OnItemBind<FilterListItem> itemBinding;
    public final FilterInteractor selectionInteractor;
    public final Analytics analytics;
    public final DialogState errorState;
    /**
     * Set by the view model after construction and held weakly, so the presenter does not keep the
     * dialog alive; it may be null.
     */
    public WeakReference<Dismissible> viewRef;

    public ResourcesFilterPresenter(
            StringResolver stringResResolver,

            Analytics analytics,

            FilterInteractorProvider filterInteractorProvider) {
        Intrinsics.checkNotNullParameter(stringResResolver, "stringResResolver");

        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(filterInteractorProvider, "filterInteractorProvider");
        this.analytics = analytics;
        this.filterInteractorProvider = filterInteractorProvider;
        // The same DismissRequest is used as a map key and also passed as StateHolder's second
        // argument.
        DismissRequest dismiss = DismissRequest.INSTANCE;
        // Each state maps to the view id shown for it: LoadingState to the content view, the
        // dismiss request to the loading view and ErrorState to the error view.
        this.viewStateController = new StateHolder(
                MapsKt.mapOf(
                        new Pair<>(LoadingState.INSTANCE, new IntArrayHolder(R.id.content_view_resources_filter)),
                        new Pair<>(dismiss, new IntArrayHolder(R.id.loading_view_resources_filter)),
                        new Pair<>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view_resources_filter))),
                dismiss);

        this.adapterItems = new ObservableArrayList<>();
        this.itemBinding = FilterItemBinding.INSTANCE;
        this.errorState = new DialogState(stringResResolver);
        // Before any load fails, retry rebuilds the section from scratch through setupCategories.
        errorState.setOnRetry(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                setupCategories();
                return Unit.INSTANCE;
            }
        });

        this.selectionInteractor = filterInteractorProvider.getInteractor();
        // Must run last: it uses selectionInteractor, adapterItems, viewStateController and
        // errorState, which are all assigned above.
        setupCategories();
    }

    public final void loadFilters(final Function0<? extends Deferred<FilterState>> loadAction) {

        // The loader runs at once, and both handlers are attached to the Deferred it returns.
        loadAction.invoke()
                .onSuccess(new Function1<FilterState, Unit>() {
                    @Override
                    public Unit invoke(FilterState filterState) {
                        Intrinsics.checkNotNullParameter(filterState, "filterState");
                        // categoryList is the section most recently made by setupCategories, so a
                        // result that arrives later updates that section.
                        categoryList.setCategories(filterState);
                        viewStateController.setState(LoadingState.INSTANCE);
                        return Unit.INSTANCE;
                    }
                })
                .onError(new Function1<TranslatedException, Unit>() {
                    @Override
                    public Unit invoke(TranslatedException it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // From now on retry repeats this exact loader: a failed CurrentStateRef
                        // load retries getCurrentState and no longer calls setupCategories.
                        errorState.setOnRetry(new LoadFilterAction(ResourcesFilterPresenter.this, loadAction));
                        viewStateController.setState(ErrorState.INSTANCE);
                        return Unit.INSTANCE;
                    }
                });
    }

    public final void setupCategories() {
        // Each call replaces categoryList and appends the new section, so adapterItems gains one
        // entry per call, retries through the first handler included.
        categoryList = new DriverCategorySection(selectionInteractor, new Function1<Function0<? extends Deferred<FilterState>>, Unit>() {
            @Override
            public Unit invoke(Function0<? extends Deferred<FilterState>> loadFunction) {
                Intrinsics.checkNotNullParameter(loadFunction, "it");
                // Loaders started by the section get only a success handler that ignores the
                // state; no error handler is attached, so their failures never switch to the error
                // view.
                loadFunction.invoke()
                        .onSuccess(IgnoreStateAction.INSTANCE);
                return Unit.INSTANCE;
            }
        }, 0, NoOpAction.INSTANCE, 4);
        adapterItems.add(categoryList);
        // The first load reads the interactor's current state through a function reference.
        loadFilters(new CurrentStateRef(selectionInteractor));
    }

    @Override
    public StateHolder getNavigation() {
        return viewStateController;
    }
}
