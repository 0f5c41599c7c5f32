package task;

/**
 * Объект, предоставляющий access to Deferred
 */
public interface DeferredProvider<Value> {
    /**
     * Возвращает отложенное значение, ассоциированное с текущим объектом.
     */
    Deferred<Value> getDeferred();
}
