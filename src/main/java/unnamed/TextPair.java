/*
 * Joins two strings.
 */
package unnamed;

public final class TextPair {
    public static String join(String first, String second) {
        // A null string becomes "null": join(null, "x") gives "nullx".
        return first + second;
    }
}
