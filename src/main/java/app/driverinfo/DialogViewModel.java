/*
 * Holds the content shown by an info dialog in an observable field and fills it from the
 * ShowInfoDialog event that the dialog receives.
 */
package app.driverinfo;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.dialog.BaseDialogViewModel;

import app.root.UiEvent2;

import com.jalvevel.manager.ui.shared.SharedExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DialogViewModel extends BaseDialogViewModel {
    public final ObservableField<DriverInfoViewModel> info;

    @Override
    public void handleEvent(Object obj) {
        // Any other event type fails this cast with ClassCastException; a null event passes the
        // cast and is rejected by the next check.
        UiEvent2.ShowInfoDialog showInfoDialog = (UiEvent2.ShowInfoDialog) obj;
        Intrinsics.checkNotNullParameter(showInfoDialog, "dialogType");
        // A provider is passed instead of a built value, so creating the DriverInfoViewModel is
        // left to setIfAbsent.
        SharedExtensionsKt.setIfAbsent(this.info, new DialogInfoProvider(showInfoDialog));
    }

    public DialogViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        this.info = new ObservableField<>();
    }
}
