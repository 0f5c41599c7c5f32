package app.prinotix;

import core.Unit;

import app.dialog.ErrorState;

import functions.Callback;
import functions.UpdateCallback;

import runtime.Lambda;

import task.TranslatedException;

import runtime.Intrinsics;

public final class CourseErrorHandler extends Lambda implements Callback {
    public final PrinoTixPresenter presenter;
    public final UpdateCallback<Unit> onError;

    public CourseErrorHandler(PrinoTixPresenter presenter, UpdateCallback<Unit> onError) {
        super(1);
        this.presenter = presenter;
        this.onError = onError;
    }

    @Override
    public Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((TranslatedException) value, "it");
        // Shows the error view. The exception itself is neither shown nor kept, and onError is
        // null when built by loadCourse.
        this.presenter.stateController.setState(ErrorState.INSTANCE);
        UpdateCallback<Unit> onError = this.onError;
        if (onError != null) {
            onError.invoke();
        }

        return Unit.INSTANCE;
    }
}
