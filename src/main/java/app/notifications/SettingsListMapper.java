/*
 * Success handler that turns the interactor's list of NotificationSetting into row models and
 * pushes them into the presenter's diffing list. Each row gets a new observable enabled flag, a
 * localised title chosen by the type's ordinal, and a PushToggleAction listener bound to that
 * setting. After the update, the view state moves to LoadingState, which the presenter maps to the
 * content view.
 */
package app.notifications;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.dialog.LoadingState;
import app.dialog.StringResolver;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.SharedExtensionsKt;

import notifications.NotificationSetting;
import notifications.NotificationType;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public final class SettingsListMapper extends Lambda implements Function1 {

    public final PushSettingsPresenter presenter;

    public SettingsListMapper(PushSettingsPresenter pushSettingsPresenter) {
        super(1);
        this.presenter = pushSettingsPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        List<? extends NotificationSetting> list = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "notificationSettings");
        final PushSettingsPresenter pushSettingsPresenter = this.presenter;
        DiffObservableList<PushNotificationViewModel> commentItemModel = pushSettingsPresenter.items;
        // Presizes the list to the input's size. collectionSizeOrDefault falls back to 10 only for
        // non-collections, so an empty list gives capacity 0.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<? extends NotificationSetting> it = list.iterator();
        while (it.hasNext()) {
            NotificationSetting next = it.next();
            int titleRes = 0;
            final NotificationSetting notificationSetting = next;
            NotificationType notificationType = notificationSetting.type;
            boolean enabled = notificationSetting.enabled;
            androidx.databinding.ObservableBoolean isEnabled = new androidx.databinding.ObservableBoolean(enabled);
            NotificationType titleType = notificationSetting.type;
            StringResolver stringResolver = pushSettingsPresenter.stringResolver;
            // Title text for each notification type
            int ordinal = titleType.ordinal();
            // Ordinal 0 maps to the survey title, 1 to conversation, 2 to new comments and 3 to
            // sensitive comments. Ordinal 4 or higher throws NoWhenBranchMatchedException, which
            // ends the whole update before the list changes.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new NoWhenBranchMatchedException();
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
            // The title is resolved once per row and stays fixed until the next rebuild.
            String titleText = stringResolver.getString(titleRes);
            androidx.databinding.ObservableField<String> title = new androidx.databinding.ObservableField<>(titleText);
            PushNotificationViewModel pushNotificationViewModel = new PushNotificationViewModel(notificationType, isEnabled, title);
            // The listener is attached after the observable was created with its initial value, so
            // that value does not trigger a toggle; only later changes to isEnabled do.
            SharedExtensionsKt.addCallback(pushNotificationViewModel.isEnabled, new PushToggleAction(pushSettingsPresenter, notificationSetting));
            arrayList.add(pushNotificationViewModel);
        }
        // update diffs the new rows against the current ones with PushSettingsDiffCallback. Rows
        // are matched by type and rebound only when the title or the enabled value differs.
        commentItemModel.update(arrayList);
        // Runs after every success, including toggles, so the content view replaces the error view
        // if it was showing.
        pushSettingsPresenter.viewStateController.setState(LoadingState.INSTANCE);
        return Unit.INSTANCE;
    }
}
