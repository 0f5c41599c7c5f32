package app.notifications;

import he.t_2;

import notifications.NotificationSetting;

import te.l_2;

import ue.n_2;

/**
 * Runs when one row's switch changes.
 */
public final class PushToggleAction extends n_2 implements l_2 {

    public final PushSettingsPresenter presenter;
    public final NotificationSetting setting;

    public PushToggleAction(PushSettingsPresenter pushSettingsPresenter, NotificationSetting notificationSetting) {
        super(1);
        this.presenter = pushSettingsPresenter;
        this.setting = notificationSetting;
    }

    /**
     * Only the setting type is sent, and the new switch value is not read. Success rebuilds the
     * whole list, and failure shows the error view.
     */
    @Override
    public Object invoke(Object obj) {
        ue.l_2.e((androidx.databinding.l_2) obj, "it");
        PushSettingsPresenter pushSettingsPresenter = this.presenter;
        pushSettingsPresenter.interactor.toggle(this.setting.type).onSuccess(new SettingsListMapper(pushSettingsPresenter)).onError(new SaveResultHandler(pushSettingsPresenter));
        return t_2.a;
    }
}
