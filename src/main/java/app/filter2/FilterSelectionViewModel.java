/*
 * View model of the filter selection dialog that keeps one FilterDialogViewModel across show
 * events. handleEvent creates it on first use, taking the event's interactor provider when present
 * or else the app component's, and points it at the current dialog reference on every event.
 * refresh dismisses the dialog, reloads filters through loadFilters with a
 * DiscardSelectionFunction, and then dismisses the dialog the state still refers to.
 */
package app.filter2;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.dialog.Availability;
import app.dialog.BaseDialogViewModel;
import app.dialog.Dismissible;
import app.root.UiEvent2;

import java.lang.ref.WeakReference;

public final class FilterSelectionViewModel extends BaseDialogViewModel implements Availability {
  /**
   * Null until the first show event, then kept so later events reuse the same dialog state.
   */
  public final ObservableField<FilterDialogViewModel> state = new ObservableField<>();

  public FilterSelectionViewModel(Application app) {
    super(app);
  }

  /**
   * Returns false when no dialog state exists. Otherwise onClose is invoked and true returned only
   * while isDriversTab.get() is set, so this check also closes.
   */
  @Override public boolean isEnabled() {
    FilterDialogViewModel dialogState = state.get();
    boolean enabled = false;

    if (dialogState != null) {
      FilterModalTitleController modalTitleController = dialogState.modalTitle;

      if (modalTitleController.isDriversTab.get()) {
        modalTitleController.onClose.invoke();

        enabled = true;
      }
    }

    return enabled;
  }

  @Override public void handleEvent(Object dialogType) {
    UiEvent2.ShowFilterSelector type = (UiEvent2.ShowFilterSelector) dialogType;

    FilterDialogViewModel dialogState = state.get();

    if (dialogState == null) {
      dialogState = new FilterDialogViewModel(
          appComponent.getStringResResolver(),
          type.filterInteractorProvider != null ? type.filterInteractorProvider : appComponent.getFilterInteractorProvider(),
          appComponent.getAnalytics()
      );
    }

    // Updated on every event, including for a reused state, so refresh dismisses the dialog shown
    // most recently.
    dialogState.stateRef = dialogRef;

    // Only a newly created state is stored.
    if (dialogState != state.get()) {
      state.set(dialogState);
    }
  }

  public void refresh() {
    dismissDialog();

    FilterDialogViewModel dialogState = state.get();

    if (dialogState != null) {
      FilterDialogViewModel.loadFilters(dialogState, new DiscardSelectionFunction(dialogState.filterInteractor), false, false, 3);

      WeakReference<Dismissible> stateRef = dialogState.stateRef;

      if (stateRef != null) {
        // The reference is weak, so the dialog may already be gone; then nothing is dismissed.
        Dismissible dismissible = stateRef.get();

        if (dismissible != null) dismissible.dismiss();
      }
    }
  }
}
