/*
 * Accepts the company id and SAML response pair from an SSO deep link and starts the SSO login on
 * SelectMethodStep; its Function1 shape matches the callback SsoLoginHelper.startSsoLogin takes.
 */
package app.auth.flow;

import app.common.ContextId;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import login.SamlResponse;

public final class CredentialsSubmitHandler extends Lambda implements Function1 {
    public final SelectMethodStep step;

    public CredentialsSubmitHandler(SelectMethodStep step) {
        super(1);
        this.step = step;
    }

    @Override
    public Object invoke(Object notNull) {
        Pair<ContextId, SamlResponse> credentials = (Pair) notNull;
        Intrinsics.checkNotNullParameter(credentials, "credentials");
        // loginWithCredentials sets isLoading before it issues the request.
        SelectMethodStep.loginWithCredentials(this.step, credentials);

        return Unit.INSTANCE;
    }
}
