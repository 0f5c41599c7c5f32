/*
 * Drives the push settings screen. Construction sets up a view-state switcher, an error dialog
 * state and a diffing list of rows, then starts loading. loadSettings asks the interactor for the
 * settings. SettingsListMapper fills the list on success, and SaveResultHandler shows the error
 * state on failure, with a retry that calls loadSettings again. Toggling a row goes through the
 * same two handlers.
 */
package app.notifications;

import app.dialog.DialogState;
import app.dialog.DismissRequest;
import app.dialog.ErrorState;
import app.dialog.IntArrayHolder;
import app.dialog.LoadingState;
import app.dialog.StateHolder;
import app.dialog.StringResolver;

import com.jalvevel.manager.R;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import notifications.PushNotificationsInteractorApi;

import kotlin.jvm.internal.Intrinsics;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public final class PushSettingsPresenter {

    public final StringResolver stringResolver;

    public final PushNotificationsInteractorApi interactor;

    public final StateHolder viewStateController;

    public final DialogState messageFormatter;

    public final DiffObservableList<PushNotificationViewModel> items;

    public PushSettingsPresenter(StringResolver stringResResolver, PushNotificationsInteractorProvider pushNotificationsInteractorProvider) {
        Intrinsics.checkNotNullParameter(stringResResolver, "stringResResolver");
        Intrinsics.checkNotNullParameter(pushNotificationsInteractorProvider, "pushNotificationsInteractorProvider");
        this.stringResolver = stringResResolver;
        // The interactor is read once and kept, so every load and toggle uses this instance.
        this.interactor = pushNotificationsInteractorProvider.getInteractor();
        DismissRequest dismissRequest = DismissRequest.INSTANCE;
        // Each view state shows its own view; starts on the loading view
        this.viewStateController = new StateHolder(MapsKt.mapOf(new Pair(LoadingState.INSTANCE, new IntArrayHolder(R.id.content_view_push_settings_list)), new Pair(dismissRequest, new IntArrayHolder(R.id.loading_view_push_settings_list)), new Pair(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view_push_settings_list))), dismissRequest);
        this.messageFormatter = new DialogState(this.stringResolver);
        this.items = new DiffObservableList<>(new PushSettingsDiffCallback());
        // Called last, so that items, viewStateController and messageFormatter, which the result
        // handlers touch, are already set.
        loadSettings();
    }

    public final void loadSettings() {
        // Each handler is given this presenter so that it can update the list, the view state and
        // the dialog.
        this.interactor.get().onSuccess(new SettingsListMapper(this)).onError(new SaveResultHandler(this));
    }
}
