/*
 * Android view model that holds the current PushSettingsPresenter in an observable field, so bound
 * views update when a presenter is set. The field starts empty.
 */
package app.notifications;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.dialog.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PushSettingsViewModel extends BaseViewModel {

    public final ObservableField<PushSettingsPresenter> settingsState = new ObservableField<>();

    public PushSettingsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
