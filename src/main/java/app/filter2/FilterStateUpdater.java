/*
 * Success callback for loadFilters. It rebuilds the filter sections from the new FilterState,
 * refreshes the category list and moves the dialog to LoadingState. When asked, it also reports
 * the selected driver to analytics.
 */
package app.filter2;

import app.analytics.selection.FilterSelection;
import app.dialog.LoadingState;
import app.filter.Category;
import app.filter.FilterState;
import app.filter.SelectedFilter;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public final class FilterStateUpdater extends Lambda implements Function1 {
    public final FilterDialogViewModel owner;
    public final boolean clearSelection;
    public final boolean trackAnalytics;

    public FilterStateUpdater(FilterDialogViewModel filterDialogViewModel, boolean clearSelection, boolean trackAnalytics) {
        super(1);
        this.owner = filterDialogViewModel;
        this.clearSelection = clearSelection;
        this.trackAnalytics = trackAnalytics;
    }

    @Override
    public Object invoke(Object o) {
        FilterState filterState = (FilterState) o;
        Intrinsics.checkNotNullParameter(filterState, "filterState");
        // The flag is true when clearSelection was requested, the state has selections, or it has
        // unsaved results; it is false only when all three are off.
        this.owner.loading.set(this.clearSelection || filterState.hasAnySelectedFilters || filterState.hasUnsavedResults);
        FilterSectionBuilder sections = this.owner.sections;
        DiffObservableList sectionItems = sections.adapter;
        // Sections are appended in a fixed order: Comment, NPS, Interactions, Acknowledgements.
        // The whole list is handed to DiffObservableList.update, which diffs it against the
        // current contents.
        ArrayList<FilterItem2> list = new ArrayList<>();
        sections.addSectionItems(list, filterState, FilterSectionBuilder.FilterSectionType.Comment);
        sections.addSectionItems(list, filterState, FilterSectionBuilder.FilterSectionType.NPS);
        sections.addSectionItems(list, filterState, FilterSectionBuilder.FilterSectionType.Interactions);
        sections.addSectionItems(list, filterState, FilterSectionBuilder.FilterSectionType.Acknowledgements);
        sectionItems.update(list);
        // Categories are refreshed after the sections; setCategories keeps the old rows when the
        // state lists none.
        this.owner.categorySection.setCategories(filterState);
        this.owner.stateView.setState(LoadingState.INSTANCE);
        if (this.trackAnalytics) {
            FilterDialogViewModel filterDialogViewModel = this.owner;
            SelectedFilter selectedFilter = filterState.selectedFilter;
            Category.DriverCategory legacyDriver = selectedFilter.driver;
            Category.SubDriverCategory subDriver = selectedFilter.subDriver;
            // A driver is reported with only its category id. A sub-driver is reported only when
            // no driver is set, with its own id and its category id.
            if (legacyDriver != null) {
                filterDialogViewModel.analytics.track(new FilterSelection.SelectDriver(legacyDriver.categoryId.value, null));
            } else if (subDriver != null) {
                filterDialogViewModel.analytics.track(new FilterSelection.SelectDriver(subDriver.subDriverId.value, subDriver.categoryId.value));
            }
        }
        return Unit.INSTANCE;
    }
}
