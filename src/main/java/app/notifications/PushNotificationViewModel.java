/*
 * Row model for one push notification setting: its type, plus an observable enabled flag and an
 * observable title that data binding can watch. equals, hashCode and toString all use the three
 * fields. The type is compared by identity, and the observables are compared through their own
 * equals.
 */
package app.notifications;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import notifications.NotificationType;

public final class PushNotificationViewModel {

    public final NotificationType type;

    public final ObservableBoolean isEnabled;

    public final ObservableField<String> title;

    public PushNotificationViewModel(NotificationType notificationType, ObservableBoolean isEnabled, ObservableField<String> title) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationType, "type");
        this.type = notificationType;
        this.isEnabled = isEnabled;
        this.title = title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushNotificationViewModel)) {
            return false;
        }
        PushNotificationViewModel pushNotificationViewModel = (PushNotificationViewModel) obj;
        // The type is an enum (SettingsListMapper calls its ordinal()), so identity comparison is
        // exact.
        if (this.type != pushNotificationViewModel.type) {
            return false;
        }
        // areEqual is null-safe and defers to the observables' own equals. Comparing the held
        // values is left to PushSettingsDiffCallback.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.isEnabled, pushNotificationViewModel.isEnabled)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, pushNotificationViewModel.title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as (type*31 + isEnabled)*31 + title. Unlike equals, this
        // dereferences both observables, so they must be non-null here, although the constructor
        // checks only the type.
        return this.title.hashCode() + ((this.isEnabled.hashCode() + (this.type.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        NotificationType notificationType = this.type;
        ObservableBoolean enabled = this.isEnabled;
        ObservableField titleField = this.title;
        // The observables are printed through their own toString, not through the values they
        // hold.
        return "PushNotificationViewModel(type=" + notificationType + ", isEnabled=" + enabled + ", title=" + titleField + ")";
    }
}
