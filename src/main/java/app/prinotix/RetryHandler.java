/*
 * Reloads the course each time the lesson progress observable emits, through
 * PrinoTixPresenter.loadCourse. It does not change the screen state first, so the current content
 * stays on screen during the reload.
 */
package app.prinotix;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class RetryHandler extends Lambda implements Function1 {
    public final PrinoTixPresenter presenter;

    public RetryHandler(PrinoTixPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((Unit) value, "it");
        PrinoTixPresenter presenter = this.presenter;
        PrinoTixPresenter.loadCourse(presenter, presenter.interactor.get(), null, 1);
        return Unit.INSTANCE;
    }
}
