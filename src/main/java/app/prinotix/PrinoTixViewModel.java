/*
 * Android view model that holds the current course presenter in an observable field, which stays
 * empty until a presenter is set.
 */
package app.prinotix;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.dialog.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PrinoTixViewModel extends BaseViewModel {
    public final ObservableField<PrinoTixPresenter> presenter = new ObservableField<>();

    public PrinoTixViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
