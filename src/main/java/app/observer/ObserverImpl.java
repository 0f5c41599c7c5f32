/*
 * Pairs a callback with the launcher its notifications should run on; this is the Observer that
 * Observable schedules against. Equality and hashing use both fields, so two instances with the
 * same launcher and callback count as the same observer.
 */
package app.observer;


import kotlin.Unit;

import task.Launcher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ObserverImpl<T> implements Observer<T> {
    public final Function1<T, Unit> callback;
    public final Launcher worker;

    public ObserverImpl(Launcher launcher, Function1<? super T, Unit> callback) {
        Intrinsics.checkNotNullParameter(launcher, "callbackWorker");
        this.worker = launcher;
        // The unchecked cast narrows the accepted "? super T" callback to T so getCallback can
        // return it.
        this.callback = (Function1<T, Unit>) (Function1) callback;
    }

    @Override
    public Launcher getWorker() {
        return this.worker;
    }

    @Override
    public Function1<T, Unit> getCallback() {
        return this.callback;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObserverImpl)) {
            return false;
        }
        ObserverImpl observerImpl = (ObserverImpl) obj;
        if (!Intrinsics.areEqual(this.worker, observerImpl.worker)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callback, observerImpl.callback)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes as 31 times the worker's plus the callback's; for example
        // worker hash 2 and callback hash 5 give 67.
        return this.callback.hashCode() + (this.worker.hashCode() * 31);
    }

    @Override
    public String toString() {
        return new StringBuilder("ObserverImp(callbackWorker=").append(this.worker).append(", callback=").append(this.callback).append(')').toString();
    }
}
