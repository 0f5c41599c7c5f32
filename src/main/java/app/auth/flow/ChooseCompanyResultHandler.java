/*
 * Handles a failed company login by choosing what the company list shows next. An
 * AuthenticationException resets the list state to LoadingState and sends the navigator to the
 * resume step; ChooseCompanyStep maps LoadingState to the content view. Any other
 * TranslatedException switches the list to the error view and stays on this step.
 */
package app.auth.flow;

import app.dialog.ErrorState;
import app.dialog.LoadingState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import login.AuthenticationException;
import task.TranslatedException;

public final class ChooseCompanyResultHandler extends Lambda implements Function1 {
    public final ChooseCompanyStep chooseCompanyStep;

    public ChooseCompanyResultHandler(ChooseCompanyStep chooseCompanyStep) {
        super(1);
        this.chooseCompanyStep = chooseCompanyStep;
    }

    @Override
    public Object invoke(Object notNull) {
        TranslatedException error = (TranslatedException) notNull;
        Intrinsics.checkNotNullParameter(error, "it");

        // Records which branch ran, so the error view is shown only for failures that are not
        // authentication errors.
        boolean isAuthException = false;
        if (error instanceof AuthenticationException) {
            chooseCompanyStep.companyListState.setState(LoadingState.INSTANCE);
            chooseCompanyStep.navigator.navigateTo(AuthStep.ResumeStep.INSTANCE);
            isAuthException = true;
        }

        if (!isAuthException) {
            chooseCompanyStep.companyListState.setState(ErrorState.INSTANCE);
        }

        return Unit.INSTANCE;
    }
}
