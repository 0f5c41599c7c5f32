/*
 * Each invocation returns a new ObservableWorkerDispatcher on the graph's default scope, so
 * selection state from separate calls is never shared.
 */
package app.di2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.observer.ObservableWorkerDispatcher;

public final class SelectionStateProvider extends Lambda implements Function0 {
    public final AppComponent graph;

    public SelectionStateProvider(AppComponent graph) {
        super(0);
        this.graph = graph;
    }

    @Override
    public Object invoke() {
        return new ObservableWorkerDispatcher<>(
                graph.defaultScope.getValue(), null, 2);
    }
}
