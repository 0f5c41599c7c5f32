package task;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Supplies the Pipeline and starts callback-based work.
 */
public interface Launcher {

    public Pipeline getPipeline();

    public <Value> Deferred<Value> create(Function1<? super Continuation<? super Value>, ?> callback);

    /**
     * Gives back no handle, unlike create, so there is no result to await.
     */
    public void execute(Function1<? super Continuation<? super Unit>, ?> callback);
}
