/*
 * Next capacity for a full array: old * numerator / denominator + extra, at least minimum.
 */
package unnamed;

public final class Capacity {
    public static int grow(int old, int numerator, int denominator, int extra, int minimum) {
        return Math.max(old * numerator / denominator + extra, minimum);
    }
}
