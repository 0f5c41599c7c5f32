/*
 * Runs when the SSO login succeeds: it completes the login-flow Deferred, clears isLoading and
 * records an SSO login event whose second argument is false.
 */
package app.auth.flow;

import app.analytics.selection.AuthenticationEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SsoCompletionHandler extends Lambda implements Function1 {
    public final SelectMethodStep step;

    public SsoCompletionHandler(SelectMethodStep step) {
        super(1);
        this.step = step;
    }

    @Override
    public Object invoke(Object notNull) {
        Intrinsics.checkNotNullParameter(((Unit) notNull), "it");
        // The flow is completed before the loading flag and the analytics event are updated.
        step.loginFlowCompletion.set(Unit.INSTANCE);
        step.isLoading.set(false);
        step.analytics.track(new AuthenticationEvent.LoginEvent(AuthenticationEvent.LoginEvent.LoginMethod.SSO, false));

        return Unit.INSTANCE;
    }
}
