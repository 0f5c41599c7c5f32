/*
 * Drives the two-tab filter dialog. Tab 0 holds the filter sections and tab 1 the driver
 * categories; currentIndex chooses the tab, and FilterModalTitleController derives the header from
 * it. Every data load goes through loadFilters, which invokes a deferred-returning function.
 * Success goes to FilterStateUpdater, which refreshes both lists; failure goes to
 * FilterLoadResultHandler, which shows the error state with a retry. The constructor wires both
 * lists to that path and starts by loading the interactor's current state.
 */
package app.filter2;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import app.analytics.Analytics;
import app.dialog.Availability;
import app.dialog.Dismissible;
import app.dialog.DialogState;
import app.dialog.DismissRequest;
import app.dialog.ErrorState;
import app.dialog.IntArrayHolder;
import app.dialog.LoadingState;
import app.dialog.StateHolder;
import app.dialog.StringResolver;
import app.filter.FilterInteractor;
import com.jalvevel.manager.R;
import java.lang.ref.WeakReference;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import task.Deferred;
import app.filter.FilterState;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class FilterDialogViewModel implements Availability {
    public WeakReference<Dismissible> stateRef;
    public final Analytics analytics;
    public final DriverCategorySection categorySection;
    public final ObservableBoolean loading;
    public final OnItemBind<FilterListItem> itemBinding = FilterItemBinder.instance;
    public final ObservableArrayList<FilterListItem> items;
    public final ObservableInt currentIndex = new ObservableInt(0);
    public final FilterModalTitleController modalTitle;
    public final FilterInteractor filterInteractor;
    public final StateHolder stateView;
    public final FilterSectionBuilder sections;
    public final DialogState stringResolver;

    /**
     * Bound reference to FilterInteractor.getCurrentState, invoked by loadFilters to fetch the
     * state the dialog opens with.
     */
    public static final class CurrentStateFunction extends FunctionReferenceImpl implements Function0 {
        public CurrentStateFunction(Object filterInteractor) {
            super(0, filterInteractor, FilterInteractor.class, "getCurrentState", "getCurrentState()Lcom/jalvevel/abstract_zaltenix/Promise;", 0);
        }

        @Override
        public Object invoke() {
            return ((FilterInteractor) this.receiver).getCurrentState();
        }
    }

    public FilterDialogViewModel(StringResolver stringResResolver, FilterInteractorProvider filterInteractorProvider, Analytics analytics) {
        Intrinsics.checkNotNullParameter(stringResResolver, "stringResResolver");
        Intrinsics.checkNotNullParameter(filterInteractorProvider, "filterInteractorProvider");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
        this.filterInteractor = filterInteractorProvider.getInteractor();
        this.loading = new ObservableBoolean();
        final FilterInteractor interactor = this.filterInteractor;
        // Requests from the filter sections load with mask 3, so neither reload nor analytics
        // tracking is on.
        this.sections = new FilterSectionBuilder(interactor, analytics, new Function1<Function0<? extends Deferred<FilterState>>, Unit>() {
            @Override
            public Unit invoke(Function0<? extends Deferred<FilterState>> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                FilterDialogViewModel.loadFilters(FilterDialogViewModel.this, it, false, false, 3);
                return Unit.INSTANCE;
            }
        }, 0, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Opens the drivers tab; the title controller then shows the drivers title and a
                // back button.
                FilterDialogViewModel.this.currentIndex.set(1);
                return Unit.INSTANCE;
            }
        }, 8);
        this.categorySection = new DriverCategorySection(interactor, new Function1<Function0<?>, Unit>() {
            @Override
            public Unit invoke(Function0<?> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Mask 1 keeps trackAnalytics true, so a category choice is reported to analytics
                // once its state loads.
                FilterDialogViewModel.loadFilters(FilterDialogViewModel.this, it, false, true, 1);
                return Unit.INSTANCE;
            }
        }, 0, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                FilterDialogViewModel.this.currentIndex.set(0);
                return Unit.INSTANCE;
            }
        }, 4);
        this.items = new ObservableArrayList<>();
        this.items.add(this.sections);
        this.items.add(this.categorySection);
        this.modalTitle = new FilterModalTitleController(this.currentIndex, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                FilterDialogViewModel.this.currentIndex.set(0);
                return Unit.INSTANCE;
            }
        });
        // Maps each state to a view id, starting in DismissRequest, which is paired with the
        // loading view id. FilterStateUpdater later moves to LoadingState, which is paired with
        // the content view id.
        this.stateView = new StateHolder(MapsKt.mapOf(TuplesKt.to(LoadingState.INSTANCE, new IntArrayHolder(R.id.content_view_filter_dialog)), TuplesKt.to(DismissRequest.INSTANCE, new IntArrayHolder(R.id.loading_view_filter_dialog)), TuplesKt.to(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view_filter_dialog))), DismissRequest.INSTANCE);
        this.stringResolver = new DialogState(stringResResolver);
        // Initial load of the interactor's current state, with mask 3 so it is neither a reload
        // nor tracked.
        loadFilters(this, new CurrentStateFunction(this.filterInteractor), false, false, 3);
    }

    // defaultsMask bit 1 resets reload, bit 2 resets trackAnalytics
    public static void loadFilters(FilterDialogViewModel viewModel, Function0 request, boolean reload, boolean trackAnalytics, int defaultsMask) {
        // With mask 3 both flags end false whatever was passed. Mask 1 keeps trackAnalytics, and
        // mask 2 keeps reload, as RefreshFilterAction uses.
        if ((defaultsMask & 1) != 0) {
            reload = false;
        }
        // The request runs immediately. On success FilterStateUpdater receives reload as its
        // clearSelection flag; on error FilterLoadResultHandler keeps the same request and reload
        // for a retry.
        boolean track = (defaultsMask & 2) != 0 ? false : trackAnalytics;
        ((Deferred) request.invoke()).onSuccess(new FilterStateUpdater(viewModel, reload, track)).onError(new FilterLoadResultHandler(viewModel, request, reload));
    }

    @Override
    public boolean isEnabled() {
        // On the drivers tab this goes back to the filter tab through onClose and returns true; on
        // the filter tab it returns false and changes nothing.
        FilterModalTitleController modalTitle = this.modalTitle;
        if (modalTitle.isDriversTab.get()) {
            modalTitle.onClose.invoke();
            return true;
        }
        return false;
    }
}
