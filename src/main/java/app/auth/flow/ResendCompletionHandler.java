/*
 * Runs after verifyTwoFactor succeeds: it signals the code-field focus change, ends the verifying
 * state and completes the login-flow Deferred, which finishes the flow.
 */
package app.auth.flow;

import com.jalvevel.manager.ui.shared.SharedExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResendCompletionHandler extends Lambda implements Function1 {
    public final TwoFactorStep loginStep;

    public ResendCompletionHandler(TwoFactorStep loginStep) {
        super(1);
        this.loginStep = loginStep;
    }

    @Override
    public Object invoke(Object notNull) {
        Intrinsics.checkNotNullParameter(((Unit) notNull), "it");
        // resendProgress is what getFocusRequest exposes, so toggling it is a change the view
        // reacts to.
        SharedExtensionsKt.toggle(loginStep.resendProgress);
        loginStep.isVerifying.set(false);
        loginStep.loginFlowCompletion.set(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
