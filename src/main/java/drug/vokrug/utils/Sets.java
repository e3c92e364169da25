/*
 * Factories of new, empty, mutable sets: newSet gives an unordered HashSet, and newTreeSet orders
 * elements by their natural ordering.
 */
package drug.vokrug.utils;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Short constructors of sets.
 */
public class Sets {

    public static <T> Set<T> newSet() {
        return new HashSet<T>();
    }

    public static <T> TreeSet<T> newTreeSet() {
        return new TreeSet<T>();
    }

    /**
     * Orders elements by the comparator; a null comparator falls back to natural ordering.
     */
    public static <T> SortedSet<T> newSortedSet(Comparator<? super T> comparator) {
        return new TreeSet<T>(comparator);
    }
}
