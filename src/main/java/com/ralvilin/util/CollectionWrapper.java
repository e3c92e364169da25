/*
 * Backs ICollection with an ArrayList, so items keep insertion order and may repeat or be null;
 * each call passes straight to that list.
 */
package com.ralvilin.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * {@link List} facade
 */
public class CollectionWrapper implements ICollection {

    private final List list;

    public CollectionWrapper() {
        list = new ArrayList();
    }

    public CollectionWrapper(int capacity) {
        // The capacity only presizes the list, which starts empty; a negative capacity throws
        // IllegalArgumentException.
        list = new ArrayList(capacity);
    }

    /**
     * Copies the items, so later changes to the source are not seen here.
     */
    public CollectionWrapper(Collection items) {
        list = new ArrayList(items);
    }

    @Override
    public void add(Object value) {
        list.add(value);
    }

    @Override
    public boolean remove(Object value) {
        // Removes only the first equal item and returns false if there is none.
        return list.remove(value);
    }

    @Override
    public boolean contains(Object value) {
        return list.contains(value);
    }

    @Override
    public Iterator iterator() {
        // Removing through the returned iterator removes from this list; changing the list any
        // other way during iteration makes the iterator's next call throw
        // ConcurrentModificationException.
        return new IteratorWrapper(list.iterator());
    }

    @Override
    public Object[] toArray() {
        return list.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        // Fills the given array when it is large enough, otherwise returns a new array of the same
        // component type.
        return (T[]) list.toArray(array);
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
