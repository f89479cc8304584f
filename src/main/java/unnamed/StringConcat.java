/* String building helpers. */
package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    /** Appends the prefix, then the number, to the builder and returns the text. */
    public static String appendInt(int value, String prefix, StringBuilder sb) {
        sb.append(prefix);
        sb.append(value);
        return sb.toString();
    }
}
