package app.notifications;

import androidx.databinding.l_2;
import androidx.databinding.m_2;

import notifications.NotificationType;

/**
 * One row of the push settings list: a notification type with an observable switch and an
 * observable title.
 */
public final class PushNotificationViewModel {

    public final NotificationType type;

    public final l_2 isEnabled;

    public final m_2<String> title;

    /**
     * Only type is null-checked. isEnabled and title must also be non-null, or hashCode throws.
     */
    public PushNotificationViewModel(NotificationType notificationType, l_2 isEnabled, m_2<String> title) {
        ue.l_2.e(notificationType, "type");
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
        if (this.type != pushNotificationViewModel.type) {
            return false;
        }
        if (!ue.l_2.a(this.isEnabled, pushNotificationViewModel.isEnabled)) {
            return false;
        }
        if (!ue.l_2.a(this.title, pushNotificationViewModel.title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With hashes t, e and s this is (t*31 + e)*31 + s. For example, 1, 2 and 3 give 1026.
        return this.title.hashCode() + ((this.isEnabled.hashCode() + (this.type.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        NotificationType notificationType = this.type;
        l_2 enabled = this.isEnabled;
        m_2 titleField = this.title;
        return "PushNotificationViewModel(type=" + notificationType + ", isEnabled=" + enabled + ", title=" + titleField + ")";
    }
}
