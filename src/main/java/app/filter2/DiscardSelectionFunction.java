/*
 * Bound reference to FilterInteractor.discardSelection. Invoking it calls that method on the
 * receiver given at construction and returns the result unchanged.
 */
package app.filter2;

import app.filter.FilterInteractor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DiscardSelectionFunction extends FunctionReferenceImpl implements Function0 {
    public DiscardSelectionFunction(Object filterInteractor) {
        super(0, filterInteractor, FilterInteractor.class, "discardSelection", "discardSelection()Lcom/jalvevel/abstract_zaltenix/Promise;", 0);
    }

    @Override
    public Object invoke() {
        // The receiver must be a FilterInteractor, or this cast throws ClassCastException.
        return ((FilterInteractor) this.receiver).discardSelection();
    }
}
