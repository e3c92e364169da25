/*
 * Joins two lists into a new ArrayList, the first list's elements followed by the second's, and
 * leaves both inputs unchanged.
 */
package drug.vokrug.activity.material.main.search.todo;

import java.util.ArrayList;
import java.util.List;

public class CollectionUtils {
    public static <T> List<T> concat(List<T> list1, List<T> list2){
        ArrayList<T> result = new ArrayList<T>();
        result.addAll(list1);
        result.addAll(list2);
        return result;
    }
}
