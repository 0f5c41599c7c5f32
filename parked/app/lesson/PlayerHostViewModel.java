package app.lesson;

import android.app.Application;

import androidx.databinding.m_2;

import app.dialog.BaseViewModel;

import runtime.Intrinsics;

public final class PlayerHostViewModel extends BaseViewModel {
    public final m_2<LessonPlayerViewModel> playerViewModel = new m_2<>();

    public PlayerHostViewModel(Application application) {
        super(application);
        // The application is null-checked only after super has already received it.
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
