/*
 * Appends four strings to a StringBuilder and returns the text.
 */
package unnamed;

public final class BuilderText {
    public static String appendAndBuild(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }
}
