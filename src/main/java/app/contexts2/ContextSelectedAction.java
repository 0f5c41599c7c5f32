/*
 * Click handler for a context row: given the tapped ContextId, it asks the switcher's
 * ContextSwitcher to switch to it, then dismisses the dialog held by the switcher's weakView. The
 * dismiss is skipped while weakView is unset or its dialog is already collected.
 */
package app.contexts2;

import app.dialog.Dismissible;

import app.common.ContextId;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextSelectedAction extends Lambda implements Function1 {
  public final ContextsSwitcherInteractor switcher;

  public ContextSelectedAction(ContextsSwitcherInteractor switcher) {
    super(1);
    this.switcher = switcher;
  }

  @Override
  public Object invoke(Object o) {
    ContextId id = (ContextId) o;
    Intrinsics.checkNotNullParameter(id, "id");
    this.switcher.interactor.setContext(id);
    WeakReference<Dismissible> weakView = this.switcher.weakView;
    if (weakView != null) {
      Dismissible view = weakView.get();
      if (view != null) {
        view.dismiss();
      }
    }

    return Unit.INSTANCE;
  }
}
