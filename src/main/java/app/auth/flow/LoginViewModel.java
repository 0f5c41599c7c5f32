/*
 * Screen-level view model that holds the current StepNavigator and passes back handling on to it.
 */
package app.auth.flow;

import android.app.Application;
import androidx.databinding.ObservableField;
import app.dialog.Availability;
import app.dialog.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends BaseViewModel implements Availability {
    public final ObservableField<StepNavigator> stepHolder = new ObservableField<>();

    public LoginViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public boolean isEnabled() {
        StepNavigator holder = this.stepHolder.get();
        if (holder == null) {
            return false;
        }

        boolean canGoBack = holder.canGoBack.get();
        if (canGoBack) {
            holder.finish();
            return true;
        }
        return false;
    }
}
