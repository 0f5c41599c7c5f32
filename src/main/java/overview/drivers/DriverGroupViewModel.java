/*
 * Header item for a group of engagement drivers, whose title and list id both come from the
 * group's classification. buildTitle resolves the text from string resources, and for the priority
 * classification it names who set the priorities or says the viewer did. isSameItem compares group
 * data, while the id is the resolved title string.
 */
package overview.drivers;

import com.jalvevel.manager.R;

import androidx.databinding.ObservableField;

import java.util.Objects;

import app.conversation2.Employee;
import app.dialog.DiffableItem;
import app.dialog.StringResolver;
import app.engagement.EngagementDriverGroupInfo;
import app.common.ContextId;
import kotlin.NoWhenBranchMatchedException;

public class DriverGroupViewModel implements DiffableItem {
    public final EngagementDriverGroupInfo data;

    public final StringResolver stringResResolver;

    /**
     * Title of the group. Currently, this will be a string value representation of
     * {@link EngagementDriverGroupInfo#classification}
     */
    public final ObservableField<String> title;

    public final String itemId;

    /**
     * Initializes the group
     *
     * @param data              the data driving the view model
     * @param stringResResolver helper for resolving string resources
     */
    public DriverGroupViewModel(EngagementDriverGroupInfo data, StringResolver stringResResolver) {
        this.data = data;
        this.stringResResolver = stringResResolver;

        title = new ObservableField<>();
        // buildTitle runs twice, once for the observable title and once for itemId, so both hold
        // equal strings fixed at construction.
        title.set(buildTitle());

        itemId = buildTitle();
    }

    public final String buildTitle() {
        String res;

        // The switch is on the enum ordinal, so each case number depends on the declaration order
        // of the classification constants; reordering that enum changes which title a group gets.
        switch (data.classification.ordinal()) {
            case 0:
                res = stringResResolver.getString(R.string.overview_drivers_group_title_strength_mcp);
                break;

            case 1:
                ContextId currentEmployeeId = data.currentEmployee.employeeId;
                Employee setBy = data.setBy;
                ContextId setById = (setBy == null) ? null : setBy.employeeId;

                // A null setBy gives a null id, which counts as different from the current
                // employee's id unless that is null too. In that case the title names the setter
                // instead of reading as set by you.
                if (!Objects.equals(currentEmployeeId, setById)) {
                    Employee setByEmployee = data.setBy;
                    String name;
                    // A missing setter or missing name falls back to an empty string, so the
                    // formatted title is still produced.
                    if (setByEmployee == null || (name = setByEmployee.name) == null) {
                        name = "";
                    }
                    res = stringResResolver.getString(R.string.overview_drivers_group_title_priority_set_by, name);
                }
                else {
                    res = stringResResolver.getString(R.string.overview_drivers_group_title_priority_set_by_you);
                }

                break;

            case 2:
                res = stringResResolver.getString(R.string.overview_drivers_group_title_priority_mcp);
                break;

            case 3:
                res = stringResResolver.getString(R.string.overview_drivers_group_title_other);
                break;

            // Any ordinal past 3 throws NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return res;
    }

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public boolean isSameItem(Object other) {
        DriverGroupViewModel that = (other instanceof DriverGroupViewModel) ? (DriverGroupViewModel) other : null;
        return (that != null) ? Objects.equals(this.data, that.data) : false;
    }
}
