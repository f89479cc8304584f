/* String helpers for backend responses. */
package unnamed;

public final class StringUtil {
    private StringUtil() {
    }

    /** An absent or empty JSON string (optString's "") becomes null. */
    public static String normalize(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
