package app.auth.flow;

import app.dialog.ErrorState;
import he.Unit;
import task.TranslatedException;
import te.Function1;
import ue.Intrinsics;
import ue.Lambda;

public final class ErrorResultHandler extends Lambda implements Function1 {
    public final MagicLinkViewModel viewModel;

    /**
     * The back handler receives the error before the view switches to the error state.
     */
    @Override
    public Object invoke(Object obj) {
        TranslatedException it = (TranslatedException) obj;
        Intrinsics.e(it, "it");


        this.viewModel.backHandler.onError(it);
        this.viewModel.stateView.setState(ErrorState.INSTANCE);
          return Unit.a;
    }

    public ErrorResultHandler(MagicLinkViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
