package drug.vokrug.utils;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

/**
 * A one-to-one map read both ways: the value of a key and the key of a value (settings keys and
 * their server setting codes). A put replaces any earlier entry of the same key or value.
 */
public class BidiMap<K, V> {
    private final BiMap<K, V> values = HashBiMap.create();

    public void put(K key, V value) {
        values.forcePut(key, value);
    }

    public V getValue(K key) {
        return values.get(key);
    }

    public K getKey(V value) {
        return values.inverse().get(value);
    }

    public boolean containsKey(K key) {
        return values.containsKey(key);
    }

    public boolean contains(V value) {
        return values.containsValue(value);
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }
}
