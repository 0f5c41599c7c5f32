package app.observer;

/**
 * Keyed set of observers that receive posted values.
 */
public interface ObserverRegistry<T> {
    void add(ObserverKey observerKey, boolean replay, boolean sticky, Observer<T> observer);

    void postValue(T value);

    void remove(ObserverKey observerKey);

    public final class Defaults {
        // Uses false for each flag whose bit is set in the mask.
        public static void add(ObserverRegistry registry, ObserverKey observerKey, boolean replay, boolean sticky, Observer observer, int mask, Object marker) {
            // Mask value 2 forces replay to false and 4 forces sticky to false; other bits and
            // marker are unused.
            registry.add(observerKey, (mask & 2) != 0 ? false : replay, (mask & 4) != 0 ? false : sticky, observer);
        }
    }
}
