/*
 * Retry action set when the initial priority fetch fails; invoking it reruns loadPriorities,
 * showing the loading view and fetching the list again.
 */
package app.driver.priority;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadLambda extends Lambda implements Function0 {

    public final SuggestedPriorityViewModel viewModel;

    public ReloadLambda(SuggestedPriorityViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        viewModel.loadPriorities();
        return Unit.INSTANCE;
    }
}
