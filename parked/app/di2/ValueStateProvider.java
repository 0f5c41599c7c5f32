package app.di2;

import app.callbacks.UpdateCallback;
import app.functions.FunctionBase;
import app.observer.ObservableWorkerDispatcher;

public final class ValueStateProvider extends FunctionBase implements UpdateCallback{
    public final AppComponent graph;

    public ValueStateProvider(AppComponent graph) {
        super(0);
        this.graph = graph;
    }

    @Override
    public Object invoke() {
        return new ObservableWorkerDispatcher<>(graph.defaultScope.getValue(), null, 2);
    }
}
