/*
 * Delivers one value to one observer's callback. Observable creates one such job per observer and
 * hands it to that observer's own launcher, so each callback runs wherever its observer chose.
 */
package app.observer;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.manager.domain.observer.Observable$notifyObserver$1", f = "Observable.kt", l = {}, m = "invokeSuspend")
public final class NotifyObserverJob extends SuspendLambda implements Function1<Object, Object> {
    public final Observer<Object> observer;
    public final Object value;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The value was captured when the job was built, so a later post or sticky clear does not
        // change what this callback receives.
        this.observer.getCallback().invoke(this.value);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // Copies the observer and value into a job bound to the given continuation and runs it
        // immediately.
        return new NotifyObserverJob(this.observer, this.value, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public NotifyObserverJob(Observer<Object> observer, Object value, Continuation<? super NotifyObserverJob> continuation) {
        super(1, (Continuation) continuation);
        this.observer = observer;
        this.value = value;
    }
}
