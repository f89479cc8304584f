/*
 * Contract for long arithmetic, signed or unsigned as isUnsigned reports, including floor to a
 * Quantity.
 */
package unnamed;

public interface LongArithmetic {
    long negate(long j);

    long add(long j, long j2);

    long subtract(long j, long j2);

    long multiply(long j, long j2);

    Quantity floor(long j);

    long divide(long j, long j2);

    boolean isUnsigned();

    long getMinValue();

    long abs(long j);

    long mod(long j, long j2);
}
