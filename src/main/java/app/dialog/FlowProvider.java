/*
 * Contract that wraps a callback on values of type T into an Observer.
 */
package app.dialog;

import app.observer.Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FlowProvider {

    <T> Observer<T> asFlow(Function1<? super T, Unit> callback);
}
