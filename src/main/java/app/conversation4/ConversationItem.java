/*
 * One employee row in the mention list. It keeps the employee, its click function and the resolved
 * line limit, and derives avatar dimensions from them.
 */
package app.conversation4;

import app.avatar.AvatarDimensions;
import app.conversation2.Employee;
import app.dialog.ScaleProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationItem {
    public final Employee domainData;
    public final Function1<Employee, Unit> onClick;
    public final AvatarDimensions measurements;
    public final int maxLines;

    public ConversationItem(Employee employee, Function1 selection, boolean shouldShowAvatar, int maxLines, ScaleProvider dimensionsConverter, int showAvatar2) {
        // Bit 8 of the mask selects the default of 32 for maxLines.
        maxLines = (showAvatar2 & 8) != 0 ? 32 : maxLines;
        Intrinsics.checkNotNullParameter(employee, "domainData");
        Intrinsics.checkNotNullParameter(dimensionsConverter, "dimensionsConverter");
        this.domainData = employee;
        this.onClick = selection;
        this.maxLines = maxLines;
        // This is built after maxLines is resolved, so the mask's default of 32 also reaches
        // AvatarDimensions. EmployeeListHandler passes 0 with mask 8, which gives 32.
        this.measurements = new AvatarDimensions(shouldShowAvatar, maxLines, employee, dimensionsConverter);
    }
}
