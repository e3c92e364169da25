package drug.vokrug.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * A one-to-one map read both ways: the value of a key and the key of a value (settings keys and
 * their server setting codes).
 */
public class BidiMap<K, V> {
    private final Map<K, V> values = new HashMap<>();
    private final Map<V, K> keys = new HashMap<>();

    public void put(K key, V value) {
        V oldValue = values.put(key, value);
        if (oldValue != null) {
            keys.remove(oldValue);
        }
        K oldKey = keys.put(value, key);
        if (oldKey != null && !oldKey.equals(key)) {
            values.remove(oldKey);
        }
    }

    public V getValue(K key) {
        return values.get(key);
    }

    public K getKey(V value) {
        return keys.get(value);
    }

    public boolean containsKey(K key) {
        return values.containsKey(key);
    }

    public boolean contains(V value) {
        return keys.containsKey(value);
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }
}
