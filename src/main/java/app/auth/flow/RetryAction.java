package app.auth.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Retry of the error dialog shown when the SMS code could not be sent: asks for the code again.
 */
public final class RetryAction implements Function0<Unit> {
    public final TwoFactorStep step;

    public RetryAction(TwoFactorStep step) {
        this.step = step;
    }

    @Override
    public Unit invoke() {
        step.requestCode();
        return Unit.INSTANCE;
    }
}
