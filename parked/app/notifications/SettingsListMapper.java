package app.notifications;

import he.g_2;
import he.t_2;

import ie.m_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.dialog.LoadingState;
import app.dialog.StringResolver;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.SharedExtensionsKt;

import notifications.NotificationSetting;
import notifications.NotificationType;

import te.l_2;

import ue.n_2;

import xh.c_2;

/**
 * Success handler for both the first load and each toggle. It rebuilds every row from the settings
 * list it receives.
 */
public final class SettingsListMapper extends n_2 implements l_2 {

    public final PushSettingsPresenter presenter;

    public SettingsListMapper(PushSettingsPresenter pushSettingsPresenter) {
        super(1);
        this.presenter = pushSettingsPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        List<? extends NotificationSetting> list = (List) obj;
        ue.l_2.e(list, "notificationSettings");
        final PushSettingsPresenter pushSettingsPresenter = this.presenter;
        c_2<PushNotificationViewModel> commentItemModel = pushSettingsPresenter.items;
        ArrayList arrayList = new ArrayList(m_2.k(list, 10));
        Iterator<? extends NotificationSetting> it = list.iterator();
        while (it.hasNext()) {
            NotificationSetting next = it.next();
            int titleRes = 0;
            final NotificationSetting notificationSetting = next;
            NotificationType notificationType = notificationSetting.type;
            boolean enabled = notificationSetting.enabled;
            androidx.databinding.l_2 isEnabled = new androidx.databinding.l_2(enabled);
            NotificationType titleType = notificationSetting.type;
            StringResolver stringResolver = pushSettingsPresenter.stringResolver;
            // Title text for each notification type
            int ordinal = titleType.ordinal();
            // Titles depend on the order of the NotificationType constants. Reordering them
            // changes the titles, and any ordinal above 3 throws.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new g_2();
                        }
                        titleRes = R.string.push_notification_settings_action_sensitive_comments;
                    } else {
                        titleRes = R.string.push_notification_settings_action_new_comments;
                    }
                } else {
                    titleRes = R.string.push_notification_settings_action_conversation;
                }
            } else {
                titleRes = R.string.push_notification_settings_action_survey;
            }
            String titleText = stringResolver.getString(titleRes);
            androidx.databinding.m_2<String> title = new androidx.databinding.m_2<>(titleText);
            PushNotificationViewModel pushNotificationViewModel = new PushNotificationViewModel(notificationType, isEnabled, title);
            // Each row gets its own toggle action bound to its setting, so flipping a switch sends
            // that setting's type.
            SharedExtensionsKt.addCallback(pushNotificationViewModel.isEnabled, new PushToggleAction(pushSettingsPresenter, notificationSetting));
            arrayList.add(pushNotificationViewModel);
        }
        // All rows are built before items receives them in one call.
        commentItemModel.k(arrayList);
        // In the presenter's map LoadingState shows the content view, so this reveals the list. An
        // empty settings list still shows the content view, with no rows.
        pushSettingsPresenter.viewStateController.setState(LoadingState.INSTANCE);
        return t_2.a;
    }
}
