/*
 * Error callback for the fetch started by SuggestedPriorityViewModel.loadPriorities: it switches
 * the dialog to its error view and sets retry to run that same fetch again.
 */
package app.driver.priority;

import app.dialog.ErrorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import task.TranslatedException;

public final class ErrorLambda extends Lambda implements Function1 {

    public final SuggestedPriorityViewModel viewModel;

    public ErrorLambda(SuggestedPriorityViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {

        TranslatedException it = (TranslatedException) o;
        // Throws at once if the callback is handed a null exception.
        Intrinsics.checkNotNullParameter(it, "it");

        viewModel.state.setState(ErrorState.INSTANCE);

        final SuggestedPriorityViewModel viewModel = this.viewModel;
        // Retry gets a fresh ReloadLambda, so pressing it calls loadPriorities, which shows the
        // loading view and fetches again.
        viewModel.itemsStore.setOnRetry(new ReloadLambda(viewModel));

        return Unit.INSTANCE;
    }
}
