/*
 * Converts a Date to an Instant from its epoch milliseconds.
 */
package j$.util;

import j$.time.Instant;

import java.util.Date;

public final class DateRetargetClass {
    public static Instant toInstant(Date _this) {
        long milli = _this.getTime();
        // Floor division keeps nanos non-negative: -1500 ms gives -2 s plus 500000000 ns.
        return Instant.ofEpochSecond(Math.floorDiv(milli, 1000), Math.floorMod(milli, 1000) * 1000000);
    }
}
