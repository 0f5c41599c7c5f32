/*
 * Each invoke builds a new Unit-typed ObservableWorkerDispatcher on the graph's default scope, so
 * this zero-argument function gives a separate dispatcher per call rather than one cached
 * instance.
 */
package app.di2;

import app.observer.ObservableWorkerDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Tells the improve screens that a lesson's progress changed. */
public final class SharedStateProvider extends Lambda implements Function0 {
    public final AppComponent graph;

    public SharedStateProvider(AppComponent graph) {
        super(0);
        this.graph = graph;
    }

    @Override
    public Object invoke() {
        return new ObservableWorkerDispatcher<Unit>(graph.defaultScope.getValue(), null, 2);
    }
}
