/*
 * Android view model that holds the current lesson player view model in an observable field. The
 * field starts empty, and the fragment's retry listener reads it.
 */
package app.lesson;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.dialog.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerHostViewModel extends BaseViewModel {
    public final ObservableField<LessonPlayerViewModel> playerViewModel = new ObservableField<>();

    public PlayerHostViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
