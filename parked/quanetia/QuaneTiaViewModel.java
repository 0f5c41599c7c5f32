package quanetia;

import android.app.Application;

import androidx.databinding.m_2;

import app.dialog.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts with an empty presenter holder; this constructor puts nothing into it.
 */
public final class QuaneTiaViewModel extends BaseViewModel {
    public final m_2<QuaneTiaPresenter> presenterLiveData = new m_2<>();

    public QuaneTiaViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
