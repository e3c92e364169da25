package drug.vokrug.utils;

import android.text.TextUtils;

/**
 * Joins the string forms of items with a separator: on(", ").join([a, b]) gives "a, b".
 */
public class Joiner {

    private final String separator;

    private Joiner(String separator) {
        this.separator = separator;
    }

    public static Joiner on(String separator) {
        return new Joiner(separator);
    }

    public String join(Iterable<?> items) {
        return TextUtils.join(separator, items);
    }
}
