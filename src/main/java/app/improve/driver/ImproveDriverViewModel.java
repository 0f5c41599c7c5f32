/*
 * Android view model for the improve-driver screen that holds its current module in an observable
 * slot.
 */
package app.improve.driver;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.dialog.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

final public class ImproveDriverViewModel extends BaseViewModel {
    /**
     * Starts empty, so reads before a module is set return null; observers are notified when it
     * changes.
     */
    public final ObservableField<ImproveDriverModule> improveDriverState = new ObservableField<>();

    public ImproveDriverViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

}
