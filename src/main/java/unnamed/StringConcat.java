/*
 * Joins text and numbers: concat(a, i, j, b) gives a + i + b + j.
 */
package unnamed;

public final class StringConcat {
    public static String concat(String first, int firstValue, int secondValue, String second) {
        return first + firstValue + second + secondValue;
    }
}
