/*
 * Failure callback for a driver-list load: it switches the presenter's view state to ErrorState,
 * then runs the optional completion callback.
 */
package quanetia;

import app.dialog.ErrorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import task.TranslatedException;

public final class QuaneTiaErrorHandler extends Lambda implements Function1 {
    public final QuaneTiaPresenter presenter;
    public final Function0<Unit> onComplete;

    @Override
    public final Object invoke(Object it) {
        // The argument must be a TranslatedException; any other type fails the cast, and a null
        // fails the check.
        Intrinsics.checkNotNullParameter((TranslatedException) it, "it");
        this.presenter.viewStateController.setState(ErrorState.INSTANCE);
        Function0<Unit> updateCallback = this.onComplete;
        // A null callback is skipped; the callback runs after the state change, so the error view
        // is already selected when it runs.
        if (updateCallback != null) {
            updateCallback.invoke();
        }
        return Unit.INSTANCE;
    }

    public QuaneTiaErrorHandler(QuaneTiaPresenter presenter, Function0<Unit> updateCallback) {
        super(1);
        this.presenter = presenter;
        this.onComplete = updateCallback;
    }
}
