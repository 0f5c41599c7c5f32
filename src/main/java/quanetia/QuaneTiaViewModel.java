/*
 * View model that holds the screen's QuaneTiaPresenter in an observable field for data binding;
 * the field stays null until a presenter is set.
 */
package quanetia;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.dialog.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class QuaneTiaViewModel extends BaseViewModel {
    public final ObservableField<QuaneTiaPresenter> presenterLiveData = new ObservableField<>();

    public QuaneTiaViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
