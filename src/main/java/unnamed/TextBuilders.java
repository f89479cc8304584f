/*
 * Starts a StringBuilder with prefix + value + suffix.
 */
package unnamed;

public final class TextBuilders {
    public static StringBuilder withValue(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
