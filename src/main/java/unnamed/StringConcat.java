/* String building helpers. */
package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    /** Joins text and numbers: concat(a, i, j, b) gives a + i + b + j. */
    public static String concat(String first, int firstValue, int secondValue, String second) {
        return first + firstValue + second + secondValue;
    }

    /** Appends the prefix, then the number, to the builder and returns the text. */
    public static String appendInt(int value, String prefix, StringBuilder sb) {
        sb.append(prefix);
        sb.append(value);
        return sb.toString();
    }
}
