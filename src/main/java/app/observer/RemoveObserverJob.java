/*
 * Carries a key from ObservableWorkerDispatcher.remove onto the dispatcher's launcher and removes
 * that observer from the inner registry when run. Because add and remove both pass through the
 * same launcher, a remove scheduled after an add for the same key sees that add's result as long
 * as the launcher runs jobs in order.
 */
package app.observer;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.manager.domain.observer.ObservableWorkerDispatcher$remove$1", f = "ObservableWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class RemoveObserverJob extends SuspendLambda implements Function1<Object, Object> {
    public final ObservableWorkerDispatcher dispatcher;
    public final ObserverKey key;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // For an Observable, a key that is absent, or already dropped by the weak map, changes
        // nothing.
        this.dispatcher.observable.remove(this.key);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // Builds a copy on the given continuation and runs it immediately.
        return new RemoveObserverJob(this.dispatcher, this.key, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public RemoveObserverJob(ObservableWorkerDispatcher observableWorkerDispatcher, ObserverKey observerKey, Continuation<? super RemoveObserverJob> continuation) {
        super(1, (Continuation) continuation);
        this.dispatcher = observableWorkerDispatcher;
        this.key = observerKey;
    }
}
