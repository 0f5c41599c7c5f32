package app.comments2;

import app.dialog.AppDependencies;
import app.engagement.EngagementDriver;
import kotlin.jvm.internal.Intrinsics;

public final class CommentItemData {
    public final String displayName;
    public final EngagementDriver item;
    public final AppDependencies appServiceHelpers;

    public CommentItemData(EngagementDriver data, AppDependencies appServiceHelpers) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(appServiceHelpers, "appServiceHelpers");
        this.item = data;
        this.appServiceHelpers = appServiceHelpers;
        String subdriverName = data.subdriverName;
        // The subdriver name wins when present. For example, subdriverName null with driverName
        // "Sales" gives "Sales".
        this.displayName = subdriverName == null ? data.driverName : subdriverName;
    }
}
