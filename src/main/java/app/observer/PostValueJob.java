/*
 * Carries a value from ObservableWorkerDispatcher.postValue onto the dispatcher's launcher and
 * then posts it to the inner registry. The store and the fan-out to observers therefore run where
 * the launcher runs its jobs, not where the value was posted.
 */
package app.observer;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.manager.domain.observer.ObservableWorkerDispatcher$postValue$1", f = "ObservableWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class PostValueJob extends SuspendLambda implements Function1<Object, Object> {
    public final ObservableWorkerDispatcher dispatcher;
    public final Object value;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The value was already null-checked by the dispatcher before this job was created.
        this.dispatcher.observable.postValue(this.value);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // Re-creates the job on the given continuation and runs it straight away with Unit.
        return new PostValueJob(this.dispatcher, this.value, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public PostValueJob(ObservableWorkerDispatcher observableWorkerDispatcher, Object value, Continuation<? super PostValueJob> continuation) {
        super(1, (Continuation) continuation);
        this.dispatcher = observableWorkerDispatcher;
        this.value = value;
    }
}
