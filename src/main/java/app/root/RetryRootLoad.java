/*
 * Retry action that RootLoadErrorHandler installs on the presenter's DialogState.
 */
package app.root;

import app.dialog.DismissRequest;
import app.dialog.StateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryRootLoad extends Lambda implements Function0 {

    public final RootPresenter presenter;

    public RetryRootLoad(RootPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        StateHolder stateHolder = this.presenter.stateMachine;
        DismissRequest dismissRequest = DismissRequest.instance;
        // DismissRequest maps to R.id.loading_view_root, so the loading view shows while the
        // reload runs.
        stateHolder.setState(dismissRequest);

        // Mask 3 sets both default bits, so refresh$default uses z = false and no completion
        // callback.
        RootPresenter.refresh$default(this.presenter, false, null, 3);

        return Unit.INSTANCE;
    }
}
