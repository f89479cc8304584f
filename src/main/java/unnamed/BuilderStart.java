/*
 * Starts a StringBuilder with three strings.
 */
package unnamed;

public final class BuilderStart {
    public static StringBuilder of(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
