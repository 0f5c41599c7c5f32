package task;

import app.context.Continuation;

import lang.Unit;

import function.Callback;

/**
 * Supplies the Pipeline and starts callback-based work.
 */
public interface Launcher {

    public Pipeline getPipeline();

    public <Value> Deferred<Value> create(Callback<? super Continuation<? super Value>, ?> callback);

    /**
     * Gives back no handle, unlike create, so there is no result to await.
     */
    public void execute(Callback<? super Continuation<? super Unit>, ?> callback);
}
