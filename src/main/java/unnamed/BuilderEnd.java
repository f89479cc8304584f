/*
 * Appends an int and a suffix to a StringBuilder and returns the text.
 */
package unnamed;

public final class BuilderEnd {
    public static String appendIntAndBuild(int value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }
}
