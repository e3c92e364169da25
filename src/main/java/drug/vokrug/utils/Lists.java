/*
 * Static factories that each return a new, empty or copied, mutable list. newArrayList(int) and
 * newArrayListWithCapacity do the same thing; the capacity sets initial storage, not size, so the
 * list still starts empty.
 */
package drug.vokrug.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Short constructors of lists.
 */
public class Lists {

    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<T>();
    }

    public static <T> ArrayList<T> newArrayList(int capacity) {
        return new ArrayList<T>(capacity);
    }

    public static <T> ArrayList<T> newArrayList(Collection<? extends T> items) {
        // Copies the items in the collection's iteration order; a null collection throws
        // NullPointerException.
        return new ArrayList<T>(items);
    }

    public static <T> ArrayList<T> newArrayListWithCapacity(int capacity) {
        return new ArrayList<T>(capacity);
    }

    public static <T> List<T> newList() {
        return new ArrayList<T>();
    }
}
