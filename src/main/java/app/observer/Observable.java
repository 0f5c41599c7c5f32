/*
 * Keeps the latest posted value and a map of observers, and fans each post out as one
 * NotifyObserverJob per observer on that observer's launcher. Adding with replay sends the stored
 * value to the new observer alone. The sticky flag, overwritten by every add, decides whether the
 * stored value is dropped once at least one observer is registered to receive it.
 */
package app.observer;

import java.util.Collection;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class Observable<T> implements ObserverRegistry<T> {
    /**
     * WeakHashMap holds its keys weakly, so an entry vanishes once its ObserverKey is no longer
     * referenced elsewhere; adding with an equal key replaces the earlier observer.
     */
    public WeakHashMap<ObserverKey, Observer<T>> observers = new WeakHashMap<>();
    public boolean sticky;
    public T value;

    @Override
    public void add(ObserverKey observerKey, boolean replay, boolean sticky, Observer<T> observer) {
        Object current;
        Intrinsics.checkNotNullParameter(observerKey, "key");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Shared by all observers, so the most recent add sets the mode for everyone.
        this.sticky = sticky;
        this.observers.put(observerKey, observer);
        // A null value means nothing was posted yet or it was cleared, so no replay is sent.
        // Example: post "A" with sticky off, then add with replay, and the new observer receives
        // "A".
        if (replay && (current = this.value) != null) {
            observer.getWorker().execute(new NotifyObserverJob((Observer) observer, current, null));
            clearStickyValue();
        }
    }

    @Override
    public void postValue(T value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Stored before notifying so that an observer added later with replay can still get it,
        // unless the sticky clear below removes it.
        this.value = value;
        Iterable<Observer<T>> values = this.observers.values();
        Intrinsics.checkNotNullExpressionValue(values, "observers.values");
        for (Observer observer : values) {
            Intrinsics.checkNotNullExpressionValue(observer, "observer");
            observer.getWorker().execute(new NotifyObserverJob(observer, value, null));
        }
        // Also runs when the map is empty, but then the value is kept, since clearing needs at
        // least one entry.
        clearStickyValue();
    }

    @Override
    public void remove(ObserverKey observerKey) {
        Intrinsics.checkNotNullParameter(observerKey, "key");
        this.observers.remove(observerKey);
    }

    // In sticky mode the stored value is dropped once there are observers to receive it.
    public final void clearStickyValue() {
        if (this.sticky) {
            Collection<Observer<T>> values = this.observers.values();
            Intrinsics.checkNotNullExpressionValue(values, "observers.values");
            if (values.size() > 0) {
                this.value = null;
            }
        }
    }
}
