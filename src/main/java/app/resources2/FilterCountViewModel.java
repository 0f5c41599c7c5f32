/*
 * Keeps two data-binding fields, a count text and a has-filters flag, in step with the filter
 * selection. The constructor subscribes a callback, wrapped by flowProvider.asFlow, to
 * filterSelectionChangedObservable, and each SelectedFilter it delivers recomputes the count and
 * writes both fields. Until the first notification the text is empty and the flag is false.
 */
package app.resources2;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.analytics.Analytics;

import app.dialog.FlowProvider;
import app.filter.SelectedFilter;
import app.filter2.FilterInteractorProvider;
import app.observer.ObserverKey;
import app.observer.ObserverRegistry;
import app.root.RootEventListener;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FilterCountViewModel {
    public final RootEventListener repository;
    public final FilterInteractorProvider filterInteractor;
    public final Analytics analytics;
    public final ObservableField<String> countText;
    public final ObservableBoolean hasFilters;

    public FilterCountViewModel(RootEventListener repository, FilterInteractorProvider filterInteractorProvider,
             Analytics analytics, ObserverRegistry<SelectedFilter> filterSelectionChangedObservable, FlowProvider flowProvider) {
        Intrinsics.checkNotNullParameter(filterInteractorProvider, "filterInteractorProvider");
        Intrinsics.checkNotNullParameter(filterSelectionChangedObservable, "filterSelectionChangedObservable");
        this.repository = repository;
        this.filterInteractor = filterInteractorProvider;
        this.analytics = analytics;
        // Key under which this subscription is registered with the registry.
        ObserverKey ownerKey = new ObserverKey(null, 1);
        this.countText = new ObservableField<>();
        this.hasFilters = new ObservableBoolean(false);

        filterSelectionChangedObservable.add(ownerKey, false, true, flowProvider.asFlow((SelectedFilter filter) -> {
            Intrinsics.checkNotNullParameter(filter, "filter");
            // one count for each filter that has a selection
            int totalCount = 0;
            Integer driverCount = 1;
            if (filter.driver == null)
                driverCount = null;
            // Only the driver selection adds to the count: a non-null driver gives 1 and null
            // gives 0, so the total is 0 or 1.
            totalCount += (driverCount == null ? 0 : ((int) driverCount));
            // Zero shows as "0" with hasFilters false; a selected driver gives "1" and true.
            if (totalCount == 0) {
                countText.set("0");
                hasFilters.set(false);
            } else {
                countText.set(String.valueOf(totalCount));
                hasFilters.set(true);
            }
            return Unit.INSTANCE;
        }));
    }
}
