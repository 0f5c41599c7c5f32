/*
 * Handles a failed SSO login started by SelectMethodStep.loginWithCredentials. Both branches stop
 * the loading indicator. An AuthenticationException is tracked and sends the flow to the resume
 * step. Any other error opens an error dialog whose retry replays the same credentials.
 */
package app.auth.flow;

import app.analytics.selection.AuthenticationEvent;
import app.root.UiEvent2;
import app.common.ContextId;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import login.AuthenticationException;
import login.SamlResponse;
import task.TranslatedException;

public final class CredentialsResultHandler extends Lambda implements Function1 {
    /**
     * Kept so a retry can resend the exact company id and SAML response that failed.
     */
    public final Pair<ContextId, SamlResponse> credentials;
    public final SelectMethodStep step;

    public CredentialsResultHandler(SelectMethodStep step, Pair<ContextId, SamlResponse> pair) {
        super(1);
        this.step = step;
        this.credentials = pair;
    }

    @Override
    public Object invoke(Object notNull) {
        TranslatedException error = (TranslatedException) notNull;
        Intrinsics.checkNotNullParameter(error, "it");

        boolean isAuthException = false;
        if (error instanceof AuthenticationException) {
            step.isLoading.set(false);
            // The second LoginEvent argument is true here, while SsoCompletionHandler passes false
            // for a successful SSO login.
            step.analytics.track(new AuthenticationEvent.LoginEvent(AuthenticationEvent.LoginEvent.LoginMethod.SSO, true));
            step.navigator.navigateTo(AuthStep.ResumeStep.INSTANCE);
            isAuthException = true;
        }

        if (!isAuthException) {
            step.isLoading.set(false);

            SelectMethodStep step = this.step;
            ShowCredentialsLoginAction onRetry = new ShowCredentialsLoginAction(step, this.credentials);
            step.dialogPresenter.handleEvent(new UiEvent2.ShowErrorDialog(error, onRetry));
        }

        return Unit.INSTANCE;
    }
}
