/*
 * Provides argument checks that throw IllegalArgumentException with the given message.
 * checkNotNull returns its argument, so it can be used inline in assignments.
 */
package mvp.utils;

public class Preconditions {

    public static <T> T checkNotNull(T t, String errorMessage) {
        if (t == null) {
            fail(errorMessage);
        }
        return t;
    }

    public static void checkFalse(boolean failCondition, String errorMessage) {
        if (failCondition) {
            fail(errorMessage);
        }
    }

    private static void fail(String errorMessage) {
        throw new IllegalArgumentException(errorMessage);
    }
}
