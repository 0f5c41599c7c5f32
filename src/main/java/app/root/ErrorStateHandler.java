/*
 * Error callback for a routed deep link, attached next to ContentStateHandler in
 * RootIntentViewModel.handleIntent. It drops the TranslatedException and still sets LoadingState,
 * the state paired with the content view root, not ErrorState.
 */
package app.root;

import app.dialog.LoadingState;
import task.TranslatedException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorStateHandler extends Lambda implements Function1 {

    public ErrorStateHandler(RootPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object v1) {
        Intrinsics.checkNotNullParameter((TranslatedException) v1, "it");
        this.presenter.stateMachine.setState(LoadingState.INSTANCE);
        return Unit.INSTANCE;
    }

    public final RootPresenter presenter;
}
