/*
 * Runs when a company-specific login succeeds and completes the shared login-flow Deferred, which
 * is how the choose-company step ends the whole flow.
 */
package app.auth.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChooseCompanyCompletionHandler extends Lambda implements Function1 {
    public final ChooseCompanyStep chooseCompanyStep;

    public ChooseCompanyCompletionHandler(ChooseCompanyStep chooseCompanyStep) {
        super(1);
        this.chooseCompanyStep = chooseCompanyStep;
    }

    @Override
    public Object invoke(Object notNull) {
        Intrinsics.checkNotNullParameter(((Unit) notNull), "it");
        // The Deferred comes from the ChooseCompanyStep constructor, so whoever built the step
        // sees the flow finish.
        chooseCompanyStep.loginFlowCompletion.set(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
