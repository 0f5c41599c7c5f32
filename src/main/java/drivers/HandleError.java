/*
 * Handles a failed insights load: it ignores the error value, switches the view model's state
 * holder to ErrorState and then runs the optional completion callback.
 */
package drivers;

import app.dialog.ErrorState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HandleError extends Lambda implements Function1 {
    public final GarriRixViewModel viewModel;
    public final Function0<Unit> onLoaded;

    public HandleError(GarriRixViewModel viewModel, Function0<Unit> onLoaded) {
        super(1);
        this.viewModel = viewModel;
        this.onLoaded = onLoaded;
    }

    @Override
    public Object invoke(Object error) {
        viewModel.stateController.setState(ErrorState.INSTANCE);
        Function0<Unit> callback = this.onLoaded;
        // Null for loads from the constructor, retry and reload; only register supplies a
        // callback.
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
