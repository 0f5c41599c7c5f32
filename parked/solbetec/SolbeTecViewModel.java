package solbetec;

import android.app.Application;

import androidx.databinding.m_2;

import app.dialog.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * View model for the personal comments screen; its presenter is held in items.
 */
public final class SolbeTecViewModel extends BaseViewModel {

    public final m_2<SolbeTecPresenter> items = new m_2<>();

    public SolbeTecViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
