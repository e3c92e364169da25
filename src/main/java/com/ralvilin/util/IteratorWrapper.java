/*
 * Adapts a java.util.Iterator to the untyped Iterator by passing every call through, so remove
 * throws whatever the wrapped iterator throws, such as UnsupportedOperationException.
 */
package com.ralvilin.util;

/**
 * {@link java.util.Iterator} facade
 */
public class IteratorWrapper implements Iterator {

    private final java.util.Iterator iterator;

    public IteratorWrapper(java.util.Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }

    @Override
    public void remove() {
        iterator.remove();
    }
}
