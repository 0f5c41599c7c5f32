/*
 * Turns a manage-driver event into one of two driver dialog models and exposes it through an
 * observable field. The PRIORITY classification gets the removal model. Every other classification
 * gets the legacy model, which also keeps the classification to save. The model is created only on
 * the first event; each event then updates its view reference so dismissal reaches the current
 * dialog.
 */
package dialog.managedriver;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.root.UiEvent2;

import app.engagement.DriverCategory;

import app.dialog.BaseDialogViewModel;
import app.dialog.StringResolver;

public final class ManageDriverViewModel extends BaseDialogViewModel {
    public final ObservableField<DriverDialogViewModel> dialog;

    public ManageDriverViewModel(Application app) {
        super(app);

        this.dialog = new ObservableField<>();
    }

    @Override
    public void handleEvent(Object dialogTypeObject) {
        UiEvent2.ManageDriverPriority dialogType = (UiEvent2.ManageDriverPriority) dialogTypeObject;
        DriverDialogViewModel presenter = this.dialog.get();

        // Creating either model starts its load immediately, because both constructors call
        // loadData.
        if (presenter == null) {
            final DriverCategory classification = dialogType.classification;
            final DriverDialogViewModel driverDialogViewModel;
            if (classification == DriverCategory.PRIORITY) {
                ManageDriverInteractorProvider manageDriverPriorityInteractorProvider = appComponent.getManageDriverInteractorProvider();
                StringResolver stringResResolver = appComponent.getStringResources();
                driverDialogViewModel = new PriorityDriverViewModel(dialogType.categoryId, dialogType.legacyDriver, dialogType.legacySubdriver, manageDriverPriorityInteractorProvider, stringResResolver);
            } else {
                ManageDriverInteractorProvider manageDriverPriorityInteractorProvider = appComponent.getManageDriverInteractorProvider();
                StringResolver stringResResolver = appComponent.getStringResources();
                driverDialogViewModel = new LegacyDriverViewModel(dialogType.categoryId, dialogType.legacyDriver, dialogType.legacySubdriver, classification, manageDriverPriorityInteractorProvider, stringResResolver);
            }
            presenter = driverDialogViewModel;
        }

        // Assigned on reused models too, so a recreated dialog is the one closed after a save or
        // removal succeeds.
        presenter.view = this.dialogRef;
        if (presenter != dialog.get()) {
            dialog.set(presenter);
        }

    }
}
