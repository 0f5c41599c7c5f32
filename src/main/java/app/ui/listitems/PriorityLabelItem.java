/*
 * List entry that shows who set a driver's priority. The constructor picks the label once: the
 * driver_set_priority_by_you string when the current employee set it, otherwise
 * driver_set_priority_by formatted with the setter's name. The label and the highlighted and
 * editable flags are wrapped in observables built from the constructor values. isSameItem compares
 * the data and both flags but not the employee.
 */
package app.ui.listitems;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.dialog.AppDependencies;
import app.dialog.DiffableItem;
import app.engagement.EngagementDriver;
import app.conversation2.Employee;

import com.jalvevel.manager.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.common.ContextId;

public final class PriorityLabelItem implements DiffableItem {

    public final Employee employee;
    public final boolean isEditable;
    public final boolean isHighlighted;
    public final AppDependencies services;
    public final EngagementDriver itemData;
    public final Function0<Unit> changeTabToImprove;

    public final ObservableField<String> priorityText;
    public final ObservableBoolean highlightedObservable;
    public final ObservableBoolean editableObservable;

    public PriorityLabelItem(
        EngagementDriver data,
        Employee currentEmployee,
        boolean isEditable,
        boolean isHighlighted,
        Function0<Unit> changeCurrentSelectedTabToImprove,
        AppDependencies appServiceHelpers
    ) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(currentEmployee, "currentEmployee");
        Intrinsics.checkNotNullParameter(changeCurrentSelectedTabToImprove, "changeCurrentSelectedTabToImprove");
        Intrinsics.checkNotNullParameter(appServiceHelpers, "appServiceHelpers");
        this.itemData = data;
        this.employee = currentEmployee;
        this.isEditable = isEditable;
        this.isHighlighted = isHighlighted;
        this.changeTabToImprove = changeCurrentSelectedTabToImprove;
        this.services = appServiceHelpers;

        String priorityText;
        ContextId id = this.employee.employeeId;
        Employee employee = this.itemData.setByEmployee;
        // With no setter, the current id is compared to null, so this is false unless employeeId
        // is itself null, and the formatted branch runs.
        boolean isCurrentEmployee = Intrinsics.areEqual(id, employee == null ? null : employee.employeeId);
        if (!isCurrentEmployee) {
            Object[] formatArgs = new Object[1];
            Employee setByEmployee2 = this.itemData.setByEmployee;
            formatArgs[0] = setByEmployee2 == null ? null : setByEmployee2.name;
            // A missing setter or a setter without a name becomes an empty string, so the format
            // argument is never null.
            if (formatArgs[0] == null) {
                formatArgs[0] = "";
            }

            priorityText = appServiceHelpers
                .getStringResources().getString(R.string.driver_set_priority_by, formatArgs);
        } else {
            priorityText = appServiceHelpers.getStringResources().getString(R.string.driver_set_priority_by_you);
        }
        // The observables copy the values once. Later changes to them do not alter isHighlighted
        // or isEditable, which are the fields isSameItem compares.
        this.priorityText = new ObservableField<>(priorityText);
        this.highlightedObservable = new ObservableBoolean(this.isHighlighted);
        this.editableObservable = new ObservableBoolean(this.isEditable);
    }

    @Override
    public String getItemId() {
        return itemData.id;
    }

    @Override
    public boolean isSameItem(Object o) {
        Intrinsics.checkNotNullParameter(o, "other");
        PriorityLabelItem item = o instanceof PriorityLabelItem ? (PriorityLabelItem) o : null;
        // The employee and label text are not compared, so the same data shown for a different
        // current employee still counts as the same item.
        return item != null &&
                Intrinsics.areEqual(itemData, item.itemData) &&
                isHighlighted == item.isHighlighted &&
                isEditable == item.isEditable;
    }
}
