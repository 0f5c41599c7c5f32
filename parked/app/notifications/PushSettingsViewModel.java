package app.notifications;

import android.app.Application;

import androidx.databinding.m_2;

import app.dialog.BaseViewModel;

import ue.l_2;

public final class PushSettingsViewModel extends BaseViewModel {

    /**
     * Holds the screen's presenter. It stays empty until something sets it.
     */
    public final m_2<PushSettingsPresenter> settingsState = new m_2<>();

    public PushSettingsViewModel(Application application) {
        super(application);
        l_2.e(application, "application");
    }
}
