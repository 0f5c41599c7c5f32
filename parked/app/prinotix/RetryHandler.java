package app.prinotix;

import core.Unit;

import functions.Callback;

import runtime.Lambda;

import runtime.Intrinsics;

public final class RetryHandler extends Lambda implements Callback {
    public final PrinoTixPresenter presenter;

    public RetryHandler(PrinoTixPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((Unit) value, "it");
        PrinoTixPresenter presenter = this.presenter;
        // Unlike ReloadCourse, this keeps the current view while reloading instead of switching to
        // the loading view first.
        PrinoTixPresenter.loadCourse(presenter, presenter.interactor.get(), null, 1);
        return Unit.INSTANCE;
    }
}
