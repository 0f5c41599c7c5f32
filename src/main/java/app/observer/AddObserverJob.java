/*
 * Carries one observer registration from ObservableWorkerDispatcher.add onto the dispatcher's
 * launcher, then performs it on the wrapped registry when the job runs. The job keeps the key, the
 * observer and both flags exactly as the caller passed them.
 */
package app.observer;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.manager.domain.observer.ObservableWorkerDispatcher$add$1", f = "ObservableWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class AddObserverJob extends SuspendLambda implements Function1<Object, Object> {
    public final ObservableWorkerDispatcher dispatcher;
    public final ObserverKey key;
    public final Observer observer;
    public final boolean replay;
    public final boolean sticky;

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the incoming result is a failure this rethrows it, so a failed resumption never
        // reaches the registry.
        ResultKt.throwOnFailure(obj);
        // Goes through the dispatcher's observable field, so the registration lands in the
        // registry chosen when the dispatcher was built.
        this.dispatcher.observable.add(this.key, this.replay, this.sticky, this.observer);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // Builds a fresh copy bound to the given continuation and runs its body at once with Unit
        // as the input.
        return new AddObserverJob(this.dispatcher, this.key, this.replay, this.sticky, this.observer, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public AddObserverJob(ObservableWorkerDispatcher observableWorkerDispatcher, ObserverKey observerKey, boolean replay, boolean sticky, Observer observer, Continuation<? super AddObserverJob> continuation) {
        super(1, (Continuation) continuation);
        this.dispatcher = observableWorkerDispatcher;
        this.key = observerKey;
        this.replay = replay;
        this.sticky = sticky;
        this.observer = observer;
    }
}
