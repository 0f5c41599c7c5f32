/*
 * Handles a successful insights load. It first updates the priority flag view model, then turns
 * the InteractorGetResponse into the full list of screen items. The list goes to the view model's
 * diff list in one update, then the state switches to ContentState and the optional callback runs.
 * The order is fixed: score section, driver card, optional priority item, optional subdriver
 * group, a DialogItem, and then either a HeaderItem when there are no comments, or one
 * CommentViewModel per comment followed by a CategoryItem.
 */
package drivers;

import androidx.databinding.ObservableBoolean;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.comment.CommentViewModel;
import com.jalvevel.manager.ui.shared.SharedExtensionsKt;
import app.comment2.Comment;
import app.dialog.ContentState;
import app.dialog.DiffableItem;
import app.dialog.StringResolver;
import app.dialog.ViewComponent;
import garririx.InteractorGetResponse;
import app.engagement.EngagementDriver;
import app.engagement.EngagementSubdriver;
import app.engagement.NpsValues;
import features.FeatureFlag;
import java.util.ArrayList;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.listitems.CategoryItem;
import app.ui.listitems.DialogItem;
import app.ui.listitems.EmployeeItem;
import app.ui.listitems.HeaderItem;
import app.ui.listitems.PriorityLabelItem;
import overview.drivers.ChildExpandListener;
import overview.drivers.DriverCardViewModel;
import overview.drivers.ExpandableDriversGroupViewModel;
import overview.drivers.ScoreSectionViewModel;

public final class UpdateInsights extends Lambda implements Function1 {
    public final GarriRixViewModel viewModel;
    public final Function0<Unit> onLoaded;

    public UpdateInsights(GarriRixViewModel viewModel, Function0<Unit> onLoaded) {
        super(1);
        this.viewModel = viewModel;
        this.onLoaded = onLoaded;
    }

    @Override
    public Object invoke(Object result) {
        InteractorGetResponse response = (InteractorGetResponse) result;
        ObservableBoolean priorityObservable = this.viewModel.priorityFlagViewModel.priorityObservable;
        FeatureFlag priorityAdmin = FeatureFlag.PriorityAdmin.INSTANCE;
        // True only when the PriorityAdmin flag is on and the response allows managing priorities;
        // if either is false, this is false.
        priorityObservable.set(priorityAdmin.enabled.get() && response.isManagePrioritiesAllowed);
        GarriRixViewModel viewModel = this.viewModel;
        // Rebinding on every load replaces the flag's click handler with one for this response's
        // driver.
        viewModel.priorityFlagViewModel.bind(response.engagementDriver, viewModel.appServiceHelpers.getViewComponent());
        DiffObservableList items = viewModel.items;
        ArrayList list = new ArrayList<>();
        list.add(new ScoreSectionViewModel(response.category, viewModel.appServiceHelpers.getStringResources(),
                viewModel.appServiceHelpers.getViewComponent()));
        list.add(new DriverCardViewModel(response.engagementDriver, viewModel.appServiceHelpers.getStringResources()));
        boolean priorityEnabled = priorityAdmin.enabled.get();
        ExpandableDriversGroupViewModel header = null;
        Iterable priorityItems;
        // With the flag off, no priority item is added, whatever the classification.
        if (!priorityEnabled) {
            priorityItems = EmptyList.INSTANCE;
        } else {
            ArrayList priorityList = new ArrayList<>();
            priorityItems = priorityList;
            // Picks the list item by the position of the driver's category in its enum
            int ordinal = response.engagementDriver.classification.ordinal();
            Object item;
            // Ordinal 1 yields a PriorityLabelItem, 2 an EmployeeItem, and 0 and 3 nothing; any
            // other ordinal throws NoWhenBranchMatchedException, so a new DriverCategory constant
            // needs a branch here.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    item = new PriorityLabelItem(response.engagementDriver, response.currentEmployee,
                            viewModel.loadOnStart, response.isManagePrioritiesAllowed, viewModel.onNavigate,
                            viewModel.appServiceHelpers);
                } else if (ordinal == 2) {
                    item = new EmployeeItem(response.engagementDriver, response.isManagePrioritiesAllowed,
                            viewModel.appServiceHelpers);
                } else {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    item = null;
                }
            } else {
                item = null;
            }
            SharedExtensionsKt.addIfNotNull(priorityList, item);
        }
        // plus returns a new list with the priority items after the two fixed items, and leaves
        // both source lists unchanged.
        List withPriority = CollectionsKt.plus(list, priorityItems);
        ArrayList subDriverList = new ArrayList<>();
        EngagementDriver driver = response.engagementDriver;
        List<EngagementSubdriver> subDrivers = driver.subdrivers;
        // The subdriver group is built only for a non-null, non-empty subdriver list; otherwise
        // header stays null and no group is added.
        if (subDrivers != null && !subDrivers.isEmpty()) {
            StringResolver resources = viewModel.appServiceHelpers.getStringResources();
            ViewComponent viewComponent = viewModel.appServiceHelpers.getViewComponent();
            NpsValues npsValues = driver.npsValues;
            header = new ExpandableDriversGroupViewModel(null, null, subDrivers, npsValues, resources, viewComponent,
                    viewModel.analytics, 3);
            header.titleRes.set(R.string.driver_subdriver_title);
            DiffObservableList<DiffableItem> listOfItems = viewModel.items;
            // Changes to the group's isExpanded reach a ChildExpandListener that is given this
            // same items list and the group.
            SharedExtensionsKt.addCallback(header.isExpanded, new ChildExpandListener(listOfItems, header));
        }
        SharedExtensionsKt.addIfNotNull(subDriverList, header);
        List withSubDrivers = CollectionsKt.plus(withPriority, subDriverList);
        ArrayList commentList = new ArrayList<>();
        commentList.add(new DialogItem(viewModel.appServiceHelpers.getStringResources(),
                viewModel.appServiceHelpers.getViewComponent(), viewModel.analytics));
        // Example: two comments with the flag off and no subdrivers give score, card, DialogItem,
        // two CommentViewModels and CategoryItem, six items in all; no comments give score, card,
        // DialogItem and HeaderItem.
        if (response.comments.isEmpty()) {
            commentList.add(new HeaderItem());
        } else {
            Iterable comments = response.comments;
            // Initial capacity is the comment count when comments is a collection, and 10
            // otherwise.
            ArrayList commentViewModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(comments, 10));
            for (Comment comment : (Iterable<Comment>) comments) {
                commentViewModels.add(new CommentViewModel(viewModel.commentInteractorProvider, comment,
                        viewModel.appServiceHelpers));
            }
            commentList.addAll(commentViewModels);
            commentList.add(new CategoryItem(response.category, viewModel.appServiceHelpers.getViewComponent(),
                    viewModel.analytics));
        }
        // One update with the whole new list, which DiffObservableList diffs against its current
        // contents using the ItemDiffCallback it was built with.
        items.update(CollectionsKt.plus(withSubDrivers, commentList));
        // The state switches to content only after the items are in place, and the callback runs
        // last, after both.
        this.viewModel.stateController.setState(ContentState.INSTANCE);
        Function0<Unit> callback = onLoaded;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
