package app.driver2;

import android.app.Application;

import app.dialog.BaseViewModel;

public final class DriverScreenViewModel extends BaseViewModel {
    /**
     * Holds the current DriverViewModel; page listeners read it and do nothing while it is empty.
     */
    public final androidx.databinding.m_2<DriverViewModel> viewModelHolder = new androidx.databinding.m_2<>();

    public DriverScreenViewModel(Application application) {
        ue.l_2.e(application, "application");
        super(application);
    }
}
