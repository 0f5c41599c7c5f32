package app.notifications;

import app.dialog.DialogState;
import app.dialog.DismissRequest;
import app.dialog.ErrorState;
import app.dialog.IntArrayHolder;
import app.dialog.LoadingState;
import app.dialog.StateHolder;
import app.dialog.StringResolver;

import com.jalvevel.manager.R;

import he.i_2;

import ie.c0_2;

import notifications.PushNotificationsInteractorApi;

import ue.l_2;

import xh.c_2;

/**
 * Owns the push settings list. It loads the list when built and switches views by state.
 */
public final class PushSettingsPresenter {

    public final StringResolver stringResolver;

    public final PushNotificationsInteractorApi interactor;

    public final StateHolder viewStateController;

    public final DialogState messageFormatter;

    public final c_2<PushNotificationViewModel> items;

    public PushSettingsPresenter(StringResolver stringResResolver, PushNotificationsInteractorProvider pushNotificationsInteractorProvider) {
        l_2.e(stringResResolver, "stringResResolver");
        l_2.e(pushNotificationsInteractorProvider, "pushNotificationsInteractorProvider");
        this.stringResolver = stringResResolver;
        this.interactor = pushNotificationsInteractorProvider.getInteractor();
        DismissRequest dismissRequest = DismissRequest.INSTANCE;
        // Each view state shows its own view; starts on the loading view
        this.viewStateController = new StateHolder(c0_2.e(new i_2(LoadingState.INSTANCE, new IntArrayHolder(R.id.content_view_push_settings_list)), new i_2(dismissRequest, new IntArrayHolder(R.id.loading_view_push_settings_list)), new i_2(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view_push_settings_list))), dismissRequest);
        this.messageFormatter = new DialogState(this.stringResolver);
        this.items = new c_2<>(new PushSettingsDiffCallback());
        // Called last, so every field the handlers use is set before a load result arrives.
        loadSettings();
    }

    /**
     * Uses the same handlers as a toggle. A second call while one is pending starts another
     * request.
     */
    public final void loadSettings() {
        this.interactor.get().onSuccess(new SettingsListMapper(this)).onError(new SaveResultHandler(this));
    }
}
