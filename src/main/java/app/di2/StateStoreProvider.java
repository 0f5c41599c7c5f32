/*
 * Stateless function that returns the launcher registered under "ObservableWorkerDispatcher"
 * rather than building any object.
 */
package app.di2;

import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.observer.ObservableWorkerDispatcher;
import task.Launcher;

public final class StateStoreProvider extends Lambda implements Function0 {
    /**
     * Holds no graph reference, so one shared INSTANCE serves every caller.
     */
    public static final StateStoreProvider INSTANCE = new StateStoreProvider();

    public StateStoreProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        Launcher launcher = ((PromiseWorkers) PromiseConfig.instance.workerFactory).getNamed(ObservableWorkerDispatcher.class.getSimpleName());

        return launcher;
    }
}
