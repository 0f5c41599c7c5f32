/*
 * Error callback for a course load. It switches the presenter's state holder to ErrorState, which
 * the presenter maps to the course error view, then runs an optional extra callback and returns
 * Unit.
 */
package app.prinotix;

import kotlin.Unit;

import app.dialog.ErrorState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import task.TranslatedException;

import kotlin.jvm.internal.Intrinsics;

public final class CourseErrorHandler extends Lambda implements Function1 {
    public final PrinoTixPresenter presenter;
    public final Function0<Unit> onError;

    public CourseErrorHandler(PrinoTixPresenter presenter, Function0<Unit> onError) {
        super(1);
        this.presenter = presenter;
        this.onError = onError;
    }

    @Override
    public Object invoke(Object value) {
        // The cast means the argument must be a TranslatedException, and a null fails this check
        // before any state changes.
        Intrinsics.checkNotNullParameter((TranslatedException) value, "it");
        this.presenter.stateController.setState(ErrorState.INSTANCE);
        Function0<Unit> onError = this.onError;
        if (onError != null) {
            onError.invoke();
        }

        return Unit.INSTANCE;
    }
}
