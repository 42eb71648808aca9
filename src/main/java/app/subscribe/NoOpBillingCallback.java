/*
 * Gives one shared instance whose billing callback drops its arguments. It also has static helpers
 * that join strings and numbers and that turn small integer codes into constant names.
 */
package app.subscribe;

import java.util.List;

// Ignores the billing callback; also holds shared string helpers.
public final class NoOpBillingCallback implements g3.h_2 {
    public static final NoOpBillingCallback INSTANCE = new NoOpBillingCallback();

    public static String concatWithNumbers(String first, int firstNumber, String second, int secondNumber) {
        // For example, ("a", 1, "b", 2) gives "a1b2".
        return first + firstNumber + second + secondNumber;
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * Codes 1 to 6 map to names. Any other value, such as 0 or 7, returns the four-letter string
     * "null", not a null reference.
     */
    public static String stageName(int stage) {
        if (stage == 1) {
            return "INITIALIZE";
        }
        if (stage == 2) {
            return "RESOURCE_CACHE";
        }
        if (stage == 3) {
            return "DATA_CACHE";
        }
        if (stage == 4) {
            return "SOURCE";
        }
        if (stage == 5) {
            return "ENCODE";
        }
        if (stage == 6) {
            return "FINISHED";
        }
        return "null";
    }

    /**
     * Codes 1 to 5 map to names, for example 4 gives "INTERSECT". Any other value returns the
     * string "null".
     */
    public static String mergeModeName(int mode) {
        if (mode == 1) {
            return "MERGE";
        }
        if (mode == 2) {
            return "ADD";
        }
        if (mode == 3) {
            return "SUBTRACT";
        }
        if (mode == 4) {
            return "INTERSECT";
        }
        if (mode == 5) {
            return "EXCLUDE_INTERSECTIONS";
        }
        return "null";
    }

    /**
     * The body is empty, so both the result and the purchase list are dropped.
     */
    @Override
    public void e(g3.e_2 result, List purchases) {
    }
}
