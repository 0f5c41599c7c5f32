/*
 * Android view model exposing an ObservableField for a SolbeTecPresenter. The field starts empty,
 * and the constructor only checks that the application is non-null.
 */
package solbetec;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.dialog.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SolbeTecViewModel extends BaseViewModel {

    public final ObservableField<SolbeTecPresenter> items = new ObservableField<>();

    public SolbeTecViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
