package com.ralvilin.util;

/**
 * Untyped iterator over an {@link ICollection} or the keys of an {@link IMap}.
 */
public interface Iterator {

    boolean hasNext();

    Object next();

    void remove();
}
