/*
 * Runs when overview data has loaded and turns the response into the screen's item list. The order
 * is a survey title if one is present, then the score section, the driver card and an optional
 * expandable outcomes group. The driver groups follow, each as a header and its driver rows.
 * Driver items may be cut short, with the remainder handed to an expandable item whose
 * GroupExpandListener writes into owner.items. The whole list goes into owner.items in one update.
 * After that the view switcher state is set and the optional onComplete runs.
 */
package app.overview.binding;

import app.dialog.DiffableItem;
import app.dialog.LoadingState;

import app.engagement.DriverCategory;
import app.engagement.EngagementDriver;
import app.engagement.EngagementDriverGroup;
import app.engagement.EngagementOverview;
import app.engagement.EngagementSubdriver;
import app.engagement.InteractorGetResponse;

import app.filter.Category;

import com.jalvevel.manager.R;

import com.jalvevel.manager.ui.overview.OverviewPresenter;

import com.jalvevel.manager.ui.shared.SharedExtensionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import overview.drivers.ChildExpandListener;
import overview.drivers.DriverCardViewModel;
import overview.drivers.DriverGroupInfoViewModel;
import overview.drivers.DriverGroupViewModel;
import overview.drivers.DriverItemViewModel;
import overview.drivers.ExpandableDriversGroupViewModel;
import overview.drivers.ExpandableDriversItemViewModel;
import overview.drivers.GroupExpandListener;
import overview.drivers.ScoreSectionViewModel;
import overview.drivers.SurveyTitleViewModel;

public final class BuildItemsAction extends Lambda<Unit> implements Function1<InteractorGetResponse, Unit> {
    public final OverviewPresenter owner;
    public final Function0<Unit> onComplete;

    public BuildItemsAction(OverviewPresenter owner, Function0<Unit> onComplete) {
        // Passes arity 1 to the Kotlin Lambda base, matching the single InteractorGetResponse
        // argument.
        super(1);
        this.owner = owner;
        this.onComplete = onComplete;
    }

    @Override
    public Unit invoke(InteractorGetResponse it) {
        OverviewPresenter owner = this.owner;

        // The presenter's live diffing list. The new items are collected in local lists first and
        // applied once at the end through update.
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<DiffableItem> items = owner.items;
        ArrayList<DiffableItem> itemsToAdd = new ArrayList<DiffableItem>();
        // Adds a survey title item only when the response has a survey.
        SharedExtensionsKt.addIfNotNull(itemsToAdd, it.survey == null ? null :
                new SurveyTitleViewModel(it.survey, owner.stringResResolver, owner.displayPresenter));

        Category category = it.engagementCategory;
        EngagementOverview engagementOverview = it.engagementOverview;

        ArrayList<DiffableItem> engagementDriverItems = new ArrayList<DiffableItem>();
        engagementDriverItems.add(new ScoreSectionViewModel(category, owner.stringResResolver,owner.dialogPresenter));
        engagementDriverItems.add(new DriverCardViewModel(engagementOverview, owner.stringResResolver));

        List<EngagementSubdriver> subdriversList = engagementOverview.getSubdrivers();
        ExpandableDriversGroupViewModel subdriversGroup = null;
        // The outcomes group is created only for a non-null, non-empty subdriver list. Otherwise
        // subdriversGroup stays null and addIfNotNull skips it.
        if (subdriversList != null && !subdriversList.isEmpty()) {
            subdriversGroup = new ExpandableDriversGroupViewModel(
                    null, null, subdriversList, engagementOverview.getNpsValues(), owner.stringResResolver,
                    owner.displayPresenter, owner.dataSource, 3);
            subdriversGroup.titleRes.set(R.string.overview_outcomes_title);
            // Expansion of the group is handled by a ChildExpandListener bound to owner.items,
            // the same object the built items go to.
            SharedExtensionsKt.addOnChangedCallback(subdriversGroup.isExpanded,
                    new ChildExpandListener(owner.items, subdriversGroup));
        }

        SharedExtensionsKt.addIfNotNull(engagementDriverItems, subdriversGroup);
        itemsToAdd.addAll(engagementDriverItems);

        List<EngagementDriverGroup> driverGroups = it.engagementDriverGroupList;
        Category category1 = it.engagementCategory;
        boolean isDisplayCommentsAllowed = it.isDisplayCommentsAllowed;
        boolean isManagePrioritiesAllowed = it.isManagePrioritiesAllowed;

        List<DiffableItem> driverItems = new ArrayList<DiffableItem>();

        // Starts at -1 and is incremented before use, so the first group sees index 0. The
        // negative check catches int overflow after the increment.
        int index = -1;
        for (Object item : driverGroups) {
            index++;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }

            EngagementDriverGroup driverGroup = (EngagementDriverGroup) item;
            // The first group gets the key drivers header, the others a plain group header.
            List<DiffableItem> listHeader = kotlin.collections.CollectionsKt.<DiffableItem>listOf(
                    index == 0 ?
                            new DriverGroupInfoViewModel(driverGroup.info, owner.stringResResolver, owner.dialogPresenter, owner.dataSource)
                            :
                            new DriverGroupViewModel(driverGroup.info, owner.stringResResolver));

            Iterable drivers = driverGroup.drivers;

            List<DiffableItem> driverRows = new ArrayList<DiffableItem>();
            for (Object element : drivers) {
                EngagementDriver engagementDriver = (EngagementDriver) element;
                DriverItemViewModel driverItem = new DriverItemViewModel(engagementDriver,
                        isDisplayCommentsAllowed, isManagePrioritiesAllowed, owner.stringResResolver,
                        owner.displayPresenter, owner.dialogPresenter, owner.dataSource);
                // A driver with the same legacy driver as the category and no legacy subdriver is
                // dropped from the rows. Any other driver gets a row.
                boolean isOverviewDriver = Objects.equals(engagementDriver.legacyDriver, category1.getLegacyDriver()) &&
                        engagementDriver.legacySubdriver == null;

                if (isOverviewDriver)
                    driverItem = null;

                if (driverItem != null)
                    driverRows.add(driverItem);
            }

            // Appends this group's header followed by its rows to the flat driver list.
            kotlin.collections.CollectionsKt.addAll(driverItems, kotlin.collections.CollectionsKt.plus(listHeader, driverRows));
        }

        // Counts groups, not items, so headers and rows do not affect it.
        int groupsCount = driverGroups.size();

        // Position of the 'Other' group header, or -1.
        int otherIndex = 0;
        Iterator<DiffableItem> iterator = driverItems.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                otherIndex = -1;
                break;
            }
            DiffableItem candidate = iterator.next();
            if (candidate instanceof DriverGroupViewModel
                    && ((DriverGroupViewModel) candidate).data.classification == DriverCategory.OTHER) {
                break;
            }
            otherIndex++;
        }

        // The outcomes layout applies only with exactly one group and an Other header found in the
        // flat list.
        boolean outcomesDriversViewCondition = groupsCount == 1 && otherIndex != -1;

        List<DiffableItem> finalDriversList = null;

        // Show the first five drivers and wrap the rest in an expandable item.
        if (outcomesDriversViewCondition) {
            // Drops the first item, which is the group header, so only driver rows are counted
            // against the limit of five.
            List<DiffableItem> outcomesDrivers = kotlin.collections.CollectionsKt.drop(driverItems, 1);
            if (outcomesDrivers.size() > 5) {
                // For example, a header plus 8 rows shows the header and the first 5 rows, then
                // the expandable item; the listener holds the remaining 3.
                List<DiffableItem> result = kotlin.collections.CollectionsKt.plus(
                        kotlin.collections.CollectionsKt.take(driverItems, 1),
                        kotlin.collections.CollectionsKt.take(outcomesDrivers, 5));

                ExpandableDriversItemViewModel overviewViewModel = new ExpandableDriversItemViewModel(null, null, owner.dataSource, 3);
                SharedExtensionsKt.addOnChangedCallback(overviewViewModel.isExpanded, new GroupExpandListener(
                        owner.items, overviewViewModel, kotlin.collections.CollectionsKt.drop(outcomesDrivers, 5)));
                finalDriversList = kotlin.collections.CollectionsKt.plus(result, overviewViewModel);
            } else finalDriversList = driverItems;
        } else if (otherIndex != -1) {
            // Wrap the drivers from the 'Other' group onward in an expandable item.
            List<DiffableItem> allDriversExceptMiscellaneous = driverItems.subList(0, otherIndex);
            ExpandableDriversItemViewModel miscellaneousDrivers = new ExpandableDriversItemViewModel(null, null, owner.dataSource, 3);
            SharedExtensionsKt.addOnChangedCallback(miscellaneousDrivers.isExpanded, new GroupExpandListener(
                    owner.items, miscellaneousDrivers, driverItems.subList(otherIndex, driverItems.size())));
            finalDriversList = kotlin.collections.CollectionsKt.plus(allDriversExceptMiscellaneous, miscellaneousDrivers);
        }

        // When neither case applies, every driver item is shown as built.
        if(finalDriversList == null) {
            finalDriversList = driverItems;
        }

        itemsToAdd.addAll(finalDriversList);

        // Replaces the list contents with the built items in one diffed update.
        items.update(itemsToAdd);

        owner.viewSwitcher.setState(LoadingState.INSTANCE);

        // onComplete is optional and runs only after the list update and the state change.
        if (onComplete != null)
            onComplete.invoke();

        return Unit.INSTANCE;
    }
}
