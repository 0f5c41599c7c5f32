package app.notifications;

import androidx.recyclerview.widget.o_2;

import ue.l_2;

/**
 * Compares push settings rows by notification type and by their shown values.
 */
public final class PushSettingsDiffCallback extends o_2.e_2 {
    /**
     * Contents match only when both the title text and the switch value are equal.
     */
    @Override
    public boolean a(Object oldObject, Object newObject) {
        PushNotificationViewModel oldItem = (PushNotificationViewModel) oldObject;
        PushNotificationViewModel newItem = (PushNotificationViewModel) newObject;
        l_2.e(oldItem, "oldItem");
        l_2.e(newItem, "newItem");
        return l_2.a(oldItem.title.r, newItem.title.r) && oldItem.isEnabled.r == newItem.isEnabled.r;
    }

    /**
     * Rows match by notification type. Enum constants make an identity compare enough.
     */
    @Override
    public boolean b(Object oldObject, Object newObject) {
        PushNotificationViewModel oldItem = (PushNotificationViewModel) oldObject;
        PushNotificationViewModel newItem = (PushNotificationViewModel) newObject;
        l_2.e(oldItem, "oldItem");
        l_2.e(newItem, "newItem");
        return oldItem.type == newItem.type;
    }
}
