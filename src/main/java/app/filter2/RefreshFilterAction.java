/*
 * Retry action for a failed load: it reruns the same request through loadFilters with the original
 * reload flag.
 */
package app.filter2;

import app.filter.FilterState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import task.Deferred;

public final class RefreshFilterAction extends Lambda implements Function0 {
    public final FilterDialogViewModel owner;
    public final Function0<Deferred<FilterState>> request;
    public final boolean reload;

    public RefreshFilterAction(FilterDialogViewModel owner, Function0<? extends Deferred<FilterState>> request, boolean reload) {
        super(0);
        this.owner = owner;
        this.request = (Function0<Deferred<FilterState>>) (Function0) request;
        this.reload = reload;
    }

    @Override
    public Object invoke() {
        // Mask 2 turns analytics tracking off, so a retry is never tracked, while reload passes
        // through unchanged.
        FilterDialogViewModel.loadFilters(this.owner, this.request, this.reload, false, 2);
        return Unit.INSTANCE;
    }
}
