/*
 * Builds a SelectedFilterDispatcher over a new SelectedFilterStore. The store runs on the graph's
 * default scope value. The dispatcher uses a separate launcher named "SelectedFilterDispatcher".
 */
package app.di2;

import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import filters.SelectedFilterDispatcher;
import filters.SelectedFilterStore;
import task.Launcher;

public final class TaskRepositoryProvider extends Lambda implements Function0 {
    public final AppComponent graph;

    public TaskRepositoryProvider(AppComponent graph) {
        super(0);
        this.graph = graph;
    }

    @Override
    public Object invoke() {
        // The default scope is read as a Launcher here, the same value other providers pass to
        // ObservableWorkerDispatcher.
        Launcher launcher = graph.defaultScope.getValue();
        SelectedFilterStore store = new SelectedFilterStore(
                null, launcher, null, 5
        );
        Launcher storeLauncher = ((PromiseWorkers) PromiseConfig.instance.workerFactory).getNamed(SelectedFilterDispatcher.class.getSimpleName());

        return new SelectedFilterDispatcher(store, null, storeLauncher, 2);
    }
}
