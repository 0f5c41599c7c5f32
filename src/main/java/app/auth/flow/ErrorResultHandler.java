/*
 * Failure callback for the magic-link view model that shows the translated error and puts the
 * screen into its error state.
 */
package app.auth.flow;

import app.dialog.ErrorState;
import kotlin.Unit;
import task.TranslatedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorResultHandler extends Lambda implements Function1 {
    public final MagicLinkStep viewModel;

    @Override
    public Object invoke(Object obj) {
        TranslatedException it = (TranslatedException) obj;
        Intrinsics.checkNotNullParameter(it, "it");


        // The error is shown through backHandler first, then stateView switches to the shared
        // ErrorState.
        this.viewModel.backHandler.showError(it);
        this.viewModel.stateView.setState(ErrorState.INSTANCE);
          return Unit.INSTANCE;
    }

    public ErrorResultHandler(MagicLinkStep viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
