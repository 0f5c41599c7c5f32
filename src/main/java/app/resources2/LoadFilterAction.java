/*
 * Retry action that runs ResourcesFilterPresenter.loadFilters again with the loader that failed.
 * The presenter installs it as the error state's retry handler, so a retry repeats that request
 * instead of rebuilding the categories.
 */
package app.resources2;

import app.filter.FilterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import task.Deferred;

public final class LoadFilterAction extends Lambda implements Function0 {
    public final ResourcesFilterPresenter presenter;
    public final Function0<Deferred<FilterState>> loadAction;

    public LoadFilterAction(ResourcesFilterPresenter presenter, Function0<? extends Deferred<FilterState>> loadFunction) {
        super(0);
        this.presenter = presenter;
        // The double cast only narrows the wildcard type; the same function object is stored.
        this.loadAction = (Function0<Deferred<FilterState>>) (Function0) loadFunction;
    }

    @Override
    public Object invoke() {
        presenter.loadFilters(loadAction);
        return Unit.INSTANCE;
    }
}
