/*
 * Implements IMap by forwarding each call to a private HashMap. keys() and iterator2() wrap its
 * key set.
 */
package com.ralvilin.util;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link Map} facade
 *
 */
public class MapWrapper implements IMap {

    private final Map map;

    public MapWrapper() {
        map = new HashMap();
    }

    /**
     * Load factor 1 holds off resizing until the entries exceed the table size, which HashMap
     * rounds up to a power of two. For example, capacity 10 gives 16 slots, and the table resizes
     * on the 17th entry.
     */
    public MapWrapper(int capacity) {
        map = new HashMap(capacity, 1f);
    }

    @Override
    public void put(final Object key, final Object value) {
        map.put(key, value);
    }

    @Override
    public Object get(final Object key) {
        return map.get(key);
    }

    @Override
    public Iterator iterator2() {
        return new IteratorWrapper(map.keySet().iterator());
    }

    @Override
    public Object remove(final Object key) {
        return map.remove(key);
    }

    @Override
    public ICollection keys() {
        return new CollectionWrapper(map.keySet());
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public void clear() {
        map.clear();
    }
}
