/*
 * hashOf starts from 1 and folds in 31 * result + hash for each element. A null array gives 0, an
 * empty one gives 1, and null elements count as 0.
 */
package com.ralvilin.util;

public class Arrays {

    public static int hashOf(Object[] a) {
        if (a == null) {
            return 0;
        }
        int result = 1;
        for (int i = 0, length = a.length; i < length; i++) {
            Object s = a[i];
            result = 31 * result + (s == null ? 0 : s.hashCode());
        }
        return result;
    }

}
