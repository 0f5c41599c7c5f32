/*
 * A handle to a value that arrives later. It can be completed with set, failed with a
 * TranslatedException through fail, or awaited with a timeout. Success and failure callbacks can
 * be attached directly or on a given Launcher. The chaining methods return a Deferred.
 */
package task;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface Deferred<Value> {
    public Deferred<Value> catchOn(Launcher dispatcher, Function1<? super TranslatedException, Unit> onCancellationRequested);

    public Deferred<Value> thenOn(Launcher dispatcher, Function1<? super Value, Unit> onCompletion);

    public void fail(TranslatedException failure);

    public Deferred<Value> onError(Function1<? super TranslatedException, Unit> callback);

    public Deferred<Value> onSuccess(Function1<? super Value, Unit> callback);

    public Value await(Long timeout) throws TranslatedException;

    public void set(Value result);

    /**
     * Ожидает выполнения задачи и возвращает ее результат с таймаутом по умолчанию.
     */
    final static class DefaultImpls {
        public static Object awaitWithDefaults(Deferred $this, Long timeout, int mask, Object marker) throws TranslatedException {

            // Ignores timeout, mask and marker and always awaits with a null timeout.
            return $this.await((Long)null);
        }
    }

}
