package app.di2;

import app.comment2.CommentsFilterType;
import app.observer.ObservableWorkerDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The comments screen's default tab, as the root and the deep links ask to change it. */
public final class ValueHolderProvider extends Lambda implements Function0 {
    public final AppComponent graph;

    public ValueHolderProvider(AppComponent graph) {
        super(0);
        this.graph = graph;
    }

    @Override
    public Object invoke() {
        return new ObservableWorkerDispatcher<CommentsFilterType>(graph.defaultScope.getValue(), null, 2);
    }
}
