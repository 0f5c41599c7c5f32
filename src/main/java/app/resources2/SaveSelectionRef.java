/*
 * Function reference that calls saveSelection on the FilterInteractor given as receiver and
 * returns its deferred result, in the same Function0 shape as CurrentStateRef.
 */
package app.resources2;

import app.filter.FilterInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SaveSelectionRef extends FunctionReferenceImpl implements Function0 {
    public SaveSelectionRef(Object receiver) {
        super(0, receiver, FilterInteractor.class, "saveSelection", "saveSelection()Lcom/jalvevel/abstract_zaltenix/Promise;", 0);
    }

    @Override
    public Object invoke() {
        return ((FilterInteractor) receiver).saveSelection();
    }
}
