/*
 * Arithmetic helpers for media times.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Util {
    private Util() {
    }

    /** Returns value * multiplier / divisor, rounded by mode, without overflowing in between. */
    public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode mode) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier))
                .divide(BigDecimal.valueOf(divisor), 0, mode).longValueExact();
    }
}
