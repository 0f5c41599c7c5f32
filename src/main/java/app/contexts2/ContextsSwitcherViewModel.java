/*
 * Dialog view model for the context selector. handleEvent takes a ShowContextSelector event and
 * refreshes the interactor it carries. It points the interactor's weakView at this dialog so a row
 * click can dismiss it, and publishes the interactor through contexts only when it is a different
 * instance.
 */
package app.contexts2;

import android.app.Application;

import androidx.databinding.ObservableField;

import app.dialog.BaseDialogViewModel;

import app.root.UiEvent2;

import kotlin.jvm.internal.Intrinsics;

public final class ContextsSwitcherViewModel extends BaseDialogViewModel {
  public final ObservableField<ContextsSwitcherInteractor> contexts = new ObservableField<>();

  public ContextsSwitcherViewModel(Application app) {
    super(app);
    Intrinsics.checkNotNullParameter(app, "app");
  }

  @Override
  public void handleEvent(Object o) {
    UiEvent2.ShowContextSelector dialogType = (UiEvent2.ShowContextSelector) o;
    Intrinsics.checkNotNullParameter(dialogType, "dialogType");
    ContextsSwitcherInteractor interactor = dialogType.sharedContextListViewModel;
    interactor.refresh();
    interactor.weakView = this.dialogRef;
    ObservableField contexts = this.contexts;
    if (interactor != contexts.get()) {
      contexts.set(interactor);
    }

  }
}
