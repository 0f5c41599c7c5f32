/*
 * Error callback for loadFilters. It stores a retry that repeats the failed request with the same
 * reload flag, then switches the dialog to its error state.
 */
package app.filter2;

import app.dialog.ErrorState;
import app.filter.FilterState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import task.Deferred;
import task.TranslatedException;

public final class FilterLoadResultHandler extends Lambda implements Function1 {
    public final FilterDialogViewModel owner;
    public final Function0<Deferred<FilterState>> request;
    public final boolean reload;

    public FilterLoadResultHandler(FilterDialogViewModel owner, Function0<? extends Deferred<FilterState>> request, boolean reload) {
        super(1);
        this.owner = owner;
        this.request = (Function0<Deferred<FilterState>>) (Function0) request;
        this.reload = reload;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a TranslatedException; it is not used beyond this check.
        Intrinsics.checkNotNullParameter((TranslatedException) o, "it");
        FilterDialogViewModel owner = this.owner;
        // The retry is installed before the state changes, so it is already in place once
        // ErrorState is set.
        owner.stringResolver.setOnRetry(new RefreshFilterAction(owner, this.request, this.reload));
        this.owner.stateView.setState(ErrorState.INSTANCE);
        return Unit.INSTANCE;
    }
}
