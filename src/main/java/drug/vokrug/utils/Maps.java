/*
 * Both factories return a new, empty, mutable HashMap; newMap only hides its type behind Map.
 */
package drug.vokrug.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Short constructors of maps.
 */
public class Maps {

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<K, V>();
    }

    public static <K, V> Map<K, V> newMap() {
        return new HashMap<K, V>();
    }
}
