/*
 * Retry action set when the manage-priorities request fails; invoking it calls
 * loadManagePriorities again, which shows the loading view and repeats the request.
 */
package app.driver.priority;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadPrioritiesLambda extends Lambda implements Function0 {

    public final SuggestedPriorityViewModel viewModel;

    public LoadPrioritiesLambda(SuggestedPriorityViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        viewModel.loadManagePriorities();
        return Unit.INSTANCE;
    }
}
