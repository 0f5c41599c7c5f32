package cache;

import java.util.List;

import kotlin.Pair;

/**
 * A key-value cache of loaded data. get returns null on a miss.
 */
public interface PageCache<K, V> {
    V get(K key);

    void put(K key, V value);

    void remove(K key);

    void clear();

    /** All entries, in the order they were first put. */
    List<Pair<K, V>> entries();

    /** All entries, the most recently put first. */
    List<Pair<K, V>> latest();
}
