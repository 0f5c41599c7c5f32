/*
 * Keeps a badge's text and visibility in step with the filter selection. The constructor
 * subscribes to the interactor's selection changes through ObserverRegistry under the owner key.
 * Each emitted SelectedFilter is reduced to a count of selected filters, which sets both
 * observables.
 */
package app.filter2;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import app.dialog.AppDependencies;
import app.filter.SelectedFilter;
import app.filter.SelectedFilterKt;
import app.filter.SelectionChangesProvider;
import app.observer.ObserverRegistry;
import app.observer.ObserverKey;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterBadgeViewModel {
    public final AppDependencies appServiceHelpers;
    public final ObservableField<String> badgeText;
    public final SelectionChangesProvider badgeInteractor;
    public final ObservableBoolean badgeVisible;
    public final FilterInteractorProvider filterInteractor;
    // Held here: the registry keeps an observer only while its key is referenced.
    public final ObserverKey owner = new ObserverKey(null, 1);

    public FilterBadgeViewModel(FilterBadgeInteractorProvider filterBadgeInteractorProvider, FilterInteractorProvider filterInteractorProvider, AppDependencies appServiceHelpers) {
        Intrinsics.checkNotNullParameter(filterBadgeInteractorProvider, "filterBadgeInteractorProvider");
        Intrinsics.checkNotNullParameter(appServiceHelpers, "appServiceHelpers");
        this.filterInteractor = filterInteractorProvider;
        this.appServiceHelpers = appServiceHelpers;
        this.badgeText = new ObservableField<>();
        this.badgeVisible = new ObservableBoolean(false);
        // The interactor is read once here; later changes to what the provider returns are not
        // followed.
        this.badgeInteractor = filterBadgeInteractorProvider.getInteractor();
        ObserverRegistry.Defaults.add(this.badgeInteractor.getSelectionChanges(), owner, true, false, appServiceHelpers.getDialogs().asFlow(new Function1<SelectedFilter, Unit>() {
            @Override
            public Unit invoke(SelectedFilter it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // For example, three selected filters give text "3" and a visible badge, while
                // zero gives "0" and hides it.
                int count = SelectedFilterKt.countSelected(it);
                if (count == 0) {
                    // only notify when the value actually changes
                    ObservableField<String> badgeText = FilterBadgeViewModel.this.badgeText;
                    if ("0" != badgeText.get()) {
                        badgeText.set("0");
                    }
                    // Visibility is set even when the text was already "0"; ObservableBoolean
                    // notifies only when the value actually changes.
                    FilterBadgeViewModel.this.badgeVisible.set(false);
                } else {
                    FilterBadgeViewModel.this.badgeText.set(String.valueOf(count));
                    FilterBadgeViewModel.this.badgeVisible.set(true);
                }
                return Unit.INSTANCE;
            }
        }), 4, null);
    }
}
