/*
 * Success callback for a routed deep link. It ignores its Unit payload and switches the
 * presenter's state machine to LoadingState, which RootPresenter's StateHolder map pairs with
 * R.id.content_view_root.
 */
package app.root;

import app.dialog.LoadingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContentStateHandler extends Lambda implements Function1 {
    public ContentStateHandler(RootPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object v1) {
        Intrinsics.checkNotNullParameter((Unit) v1, "it");
        this.presenter.stateMachine.setState(LoadingState.INSTANCE);
        return Unit.INSTANCE;
    }

    public final RootPresenter presenter;

}
