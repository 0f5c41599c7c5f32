/*
 * Retry action set when the suggested-priorities request fails; invoking it calls
 * loadSuggestedPriorities again, which shows the loading view and repeats the request.
 */
package app.driver.priority;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadSuggestedLambda extends Lambda implements Function0 {

    public final SuggestedPriorityViewModel viewModel;

    public LoadSuggestedLambda(SuggestedPriorityViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        viewModel.loadSuggestedPriorities();
        return Unit.INSTANCE;
    }
}
