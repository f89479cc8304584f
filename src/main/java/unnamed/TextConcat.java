/*
 * Joins three strings.
 */
package unnamed;

public final class TextConcat {
    /**
     * Null arguments appear as the text "null" in the result.
     */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
