/*
 * Untyped map contract: lookup, insertion, removal, size, clearing, and key access through keys()
 * and iterator2().
 */
package com.ralvilin.util;

public interface IMap {

    ICollection keys();

    Object get(Object key);

    void put(Object key, Object value);

    Iterator iterator2();

    Object remove(Object key);

    boolean isEmpty();

    int size();

    void clear();

}
