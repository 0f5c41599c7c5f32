/*
 * Function reference that calls getCurrentState on the FilterInteractor given as receiver and
 * returns its deferred result; the presenter passes it to loadFilters for the first load.
 */
package app.resources2;

import app.filter.FilterInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CurrentStateRef extends FunctionReferenceImpl implements Function0 {
    public CurrentStateRef(Object receiver) {
        super(0, receiver, FilterInteractor.class, "getCurrentState", "getCurrentState()Lcom/jalvevel/abstract_zaltenix/Promise;", 0);
    }

    @Override
    public Object invoke() {
        return ((FilterInteractor) receiver).getCurrentState();
    }
}
