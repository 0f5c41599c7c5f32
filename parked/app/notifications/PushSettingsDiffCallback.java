package app.notifications;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Compares push settings rows by notification type and by their shown values.
 */
public final class PushSettingsDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    /**
     * Contents match only when both the title text and the switch value are equal.
     */
    @Override
    public boolean a(Object oldObject, Object newObject) {
        PushNotificationViewModel oldItem = (PushNotificationViewModel) oldObject;
        PushNotificationViewModel newItem = (PushNotificationViewModel) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.title.r, newItem.title.r) && oldItem.isEnabled.r == newItem.isEnabled.r;
    }

    /**
     * Rows match by notification type. Enum constants make an identity compare enough.
     */
    @Override
    public boolean b(Object oldObject, Object newObject) {
        PushNotificationViewModel oldItem = (PushNotificationViewModel) oldObject;
        PushNotificationViewModel newItem = (PushNotificationViewModel) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.type == newItem.type;
    }
}
