/*
 * Error callback for RootPresenter.refresh$default. While the presenter is not refreshing, it
 * installs a RetryRootLoad as the DialogState's retry action and switches the state machine to
 * ErrorState, which maps to the error view root. The exception's content is not used. While
 * refreshing is true, the failure leaves the state unchanged.
 */
package app.root;

import app.dialog.DialogState;
import app.dialog.ErrorState;
import task.TranslatedException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RootLoadErrorHandler extends Lambda implements Function1 {
    public final RootPresenter presenter;

    public RootLoadErrorHandler(RootPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object v1) {
        TranslatedException exception = (TranslatedException) v1;
        Intrinsics.checkNotNullParameter(exception, "it");
        final RootPresenter this_handleError = this.presenter;
        if (!this_handleError.refreshing) {
            DialogState dialogState = this_handleError.serviceHelper;

            RetryRootLoad callback = new RetryRootLoad(this_handleError);
            dialogState.setOnRetry(callback);

            presenter.stateMachine.setState(ErrorState.INSTANCE);
            presenter.refreshing = false;
        }

        return Unit.INSTANCE;
    }

}
