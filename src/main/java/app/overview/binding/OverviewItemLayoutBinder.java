/*
 * Chooses the row layout for each overview list item by its runtime type, through one shared,
 * stateless instance. The instanceof checks run in order and the first match wins, so a subtype
 * must be tested before any type it extends. For driver rows, a feature flag chooses between the
 * current and the older row layout.
 */
package app.overview.binding;

import com.jalvevel.manager.R;

import com.jalvevel.manager.ui.comment.CommentViewModel;

import app.dialog.DiffableItem;

import app.ui.listitems.CategoryItem;
import app.ui.listitems.DialogItem;
import app.ui.listitems.EmployeeItem;
import app.ui.listitems.HeaderItem;
import app.ui.listitems.PriorityLabelItem;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import overview.drivers.DriverCardViewModel;
import overview.drivers.DriverGroupInfoViewModel;
import overview.drivers.DriverGroupViewModel;
import overview.drivers.DriverItemViewModel;
import overview.drivers.DriverListViewModel;
import overview.drivers.ExpandableDriversGroupViewModel;
import overview.drivers.ExpandableDriversItemViewModel;
import overview.drivers.ScoreSectionViewModel;
import overview.drivers.SurveyTitleViewModel;

import rights.Feature;

public final class OverviewItemLayoutBinder implements OnItemBind<DiffableItem> {
    public static final OverviewItemLayoutBinder instance = new OverviewItemLayoutBinder();

    @Override
    public final void onItemBind(ItemBinding itemBinding, int i, DiffableItem item) {
        Integer layout = null;
        if (item instanceof DriverCardViewModel) layout = R.layout.overview_engagement_score_row_item;
        else if (item instanceof ScoreSectionViewModel)
            layout = R.layout.overview_score_header;
        else if (item instanceof DriverGroupInfoViewModel)
            layout = R.layout.overview_driver_key_drivers_header;
        else if (item instanceof DriverItemViewModel) {
            // The flag is read on every bind, so a change applies to rows bound afterwards, not to
            // rows already on screen.
            if (Feature.PriorityFeature.PriorityAdminFeature.INSTANCE.flag.get())
                layout = R.layout.overview_driver_row_item;
            else
                layout = R.layout.overview_driver_row_item_old;
        } else if (item instanceof DriverGroupViewModel)
            layout = R.layout.overview_driver_group_header;
        else if (item instanceof ExpandableDriversGroupViewModel)
            layout = R.layout.overview_subdriver_expandable_header;
        else if (item instanceof ExpandableDriversItemViewModel)
            layout = R.layout.overview_driver_expandable_header;
        else if (item instanceof DriverListViewModel)
            layout = R.layout.overview_subdriver_pages_list_row_item;
        else if (item instanceof DialogItem)
            layout = R.layout.driver_highlighted_comments_header;
        else if (item instanceof CommentViewModel)
            layout = R.layout.comment_item;
        else if (item instanceof CategoryItem)
            layout = R.layout.driver_see_all_comments_item;
        else if (item instanceof PriorityLabelItem)
            layout = R.layout.driver_priority_item;
        else if (item instanceof EmployeeItem)
            layout = R.layout.driver_suggested_priority_item;
        else if (item instanceof HeaderItem)
            layout = R.layout.driver_comments_empty_state_item;
        else if (item instanceof SurveyTitleViewModel)
            layout = R.layout.overview_survey_link_item;

        // Unboxing throws for an item type without a layout.
        itemBinding.set(13, layout);
    }
}
