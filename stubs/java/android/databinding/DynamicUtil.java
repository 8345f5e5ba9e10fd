// Stands in for the data binding library's DynamicUtil (not served by any registry).
package android.databinding;

/**
 * Helpers that binding expressions call on values that may be null.
 */
public class DynamicUtil {

    /**
     * A null Integer reads as 0.
     */
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
