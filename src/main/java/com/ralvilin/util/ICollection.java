package com.ralvilin.util;

/**
 * Minimal untyped collection contract; items keep the order they were added in.
 */
public interface ICollection {

    void add(Object value);

    boolean remove(Object value);

    boolean contains(Object value);

    Iterator iterator();

    Object[] toArray();

    <T> T[] toArray(T[] array);

    boolean isEmpty();

    int size();

    void clear();
}
