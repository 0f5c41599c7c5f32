/*
 * Retry action for the SSO error dialog: it reruns loginWithCredentials with the stored pair,
 * which turns loading back on and attaches fresh success and error handlers.
 */
package app.auth.flow;

import app.common.ContextId;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import login.SamlResponse;

public final class ShowCredentialsLoginAction extends Lambda implements Function0 {
    public final Pair<ContextId, SamlResponse> credentials;
    public final SelectMethodStep step;

    public ShowCredentialsLoginAction(SelectMethodStep step, Pair<ContextId, SamlResponse> pair) {
        super(0);
        this.step = step;
        this.credentials = pair;
    }

    @Override
    public Object invoke() {
        SelectMethodStep.loginWithCredentials(this.step, this.credentials);

        return Unit.INSTANCE;
    }
}
