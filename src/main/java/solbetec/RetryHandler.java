/*
 * Observer the presenter adds to its interactor's page-data-invalid registry. Each received Unit
 * runs the presenter's retryAction, read at call time so the latest installed action runs.
 */
package solbetec;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class RetryHandler extends Lambda implements Function1 {
    public final SolbeTecPresenter presenter;

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((Unit) o, "it");
        this.presenter.retryAction.invoke();
        return Unit.INSTANCE;
    }

    public RetryHandler(SolbeTecPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
