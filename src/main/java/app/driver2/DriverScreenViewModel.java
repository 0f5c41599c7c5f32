/*
 * Screen-level Android view model whose viewModelHolder carries the current DriverViewModel;
 * DriverPageChangeListener reads it on each page change.
 */
package app.driver2;

import android.app.Application;

import app.dialog.BaseViewModel;

public final class DriverScreenViewModel extends BaseViewModel {
    public final androidx.databinding.ObservableField<DriverViewModel> viewModelHolder = new androidx.databinding.ObservableField<>();

    public DriverScreenViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    }
}
