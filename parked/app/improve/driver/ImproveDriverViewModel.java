package app.improve.driver;

import android.app.Application;

import androidx.databinding.m_2;

import app.dialog.BaseViewModel;
import app.internal.Intrinsics;

final public class ImproveDriverViewModel extends BaseViewModel {
    /**
     * Holds an ImproveDriverModule; created with the no-argument constructor.
     */
    public final m_2<ImproveDriverModule> improveDriverState = new m_2<>();

    public ImproveDriverViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

}
