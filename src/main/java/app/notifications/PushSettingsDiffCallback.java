/*
 * Tells DiffObservableList how to match push setting rows between list updates. Two rows are the
 * same item when their notification type matches. Their content is unchanged when both the title
 * text and the enabled value match.
 */
package app.notifications;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class PushSettingsDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        PushNotificationViewModel oldItem = (PushNotificationViewModel) oldObject;
        PushNotificationViewModel newItem = (PushNotificationViewModel) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Compares the values held by the observables, not the observable objects, because every
        // refresh builds new ones. For example, equal title strings with both switches on means
        // the row is not rebound.
        return Intrinsics.areEqual(oldItem.title.get(), newItem.title.get()) && oldItem.isEnabled.get() == newItem.isEnabled.get();
    }

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        PushNotificationViewModel oldItem = (PushNotificationViewModel) oldObject;
        PushNotificationViewModel newItem = (PushNotificationViewModel) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Enum identity is enough, so each type maps to at most one row.
        return oldItem.type == newItem.type;
    }
}
