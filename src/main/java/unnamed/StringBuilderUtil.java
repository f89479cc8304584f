/*
 * Appends the last parts to a builder and returns the finished string.
 */
package unnamed;

public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static String appendAll(StringBuilder builder, String part, String end) {
        return builder.append(part).append(end).toString();
    }
}
