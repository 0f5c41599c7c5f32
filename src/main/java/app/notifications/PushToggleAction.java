/*
 * Callback that fires when a row's enabled observable changes. It asks the interactor to toggle
 * that setting's type and, on success, rebuilds the whole list from the returned settings, or
 * shows the error state on failure.
 */
package app.notifications;

import kotlin.Unit;

import notifications.NotificationSetting;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PushToggleAction extends Lambda implements Function1 {

    public final PushSettingsPresenter presenter;
    public final NotificationSetting setting;

    public PushToggleAction(PushSettingsPresenter pushSettingsPresenter, NotificationSetting notificationSetting) {
        super(1);
        this.presenter = pushSettingsPresenter;
        this.setting = notificationSetting;
    }

    @Override
    public Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.databinding.ObservableBoolean) obj, "it");
        PushSettingsPresenter pushSettingsPresenter = this.presenter;
        // Only the type captured when the row was built is sent, not the observable's new value,
        // so the interactor decides the new state and the rows rebuilt from its answer replace the
        // switch.
        pushSettingsPresenter.interactor.toggle(this.setting.type).onSuccess(new SettingsListMapper(pushSettingsPresenter)).onError(new SaveResultHandler(pushSettingsPresenter));
        return Unit.INSTANCE;
    }
}
