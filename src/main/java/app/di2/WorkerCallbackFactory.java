package app.di2;

import app.dialog.FlowProvider;
import app.observer.Observer;
import app.observer.ObserverImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import task.TaskFactory;

/** Turns a screen's callback into an observer that runs it on the main thread. */
public final class WorkerCallbackFactory implements FlowProvider {
    public final TaskFactory workerFactory;

    public WorkerCallbackFactory(TaskFactory workerFactory) {
        this.workerFactory = workerFactory;
    }

    @Override
    public <T> Observer<T> asFlow(Function1<? super T, Unit> callback) {
        return new ObserverImpl<>(workerFactory.getDefault(), callback);
    }
}
