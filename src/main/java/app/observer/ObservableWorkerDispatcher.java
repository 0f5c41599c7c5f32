/*
 * Funnels add, postValue and remove onto one launcher by wrapping each call in a job that later
 * calls the same method on an inner registry. Every change to the inner registry therefore runs
 * from that launcher rather than in the caller's own flow.
 */
package app.observer;

import task.Launcher;

import kotlin.jvm.internal.Intrinsics;

public final class ObservableWorkerDispatcher<T> implements ObserverRegistry<T> {
    public final ObserverRegistry<T> observable;
    public final Launcher worker;

    public ObservableWorkerDispatcher(Launcher launcher, ObserverRegistry<T> observerRegistry, int mask) {
        ObserverRegistry registry;
        // Bit 2 of the mask ignores the passed registry and creates a fresh Observable instead.
        if ((mask & 2) != 0) {
            registry = new Observable();
        } else {
            registry = observerRegistry;
        }
        Intrinsics.checkNotNullParameter(launcher, "worker");
        Intrinsics.checkNotNullParameter(registry, "observable");
        this.worker = launcher;
        this.observable = registry;
    }

    @Override
    public void add(ObserverKey observerKey, boolean replay, boolean sticky, Observer<T> observer) {
        Intrinsics.checkNotNullParameter(observerKey, "key");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Returns right after scheduling; the registration only happens when the launcher runs the
        // job.
        this.worker.execute(new AddObserverJob(this, observerKey, replay, sticky, observer, null));
    }

    @Override
    public void postValue(T value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.worker.execute(new PostValueJob(this, value, null));
    }

    @Override
    public void remove(ObserverKey observerKey) {
        Intrinsics.checkNotNullParameter(observerKey, "key");
        this.worker.execute(new RemoveObserverJob(this, observerKey, null));
    }
}
