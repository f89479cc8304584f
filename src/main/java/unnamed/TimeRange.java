/*
 * Immutable start time, rate and end time copied from a Builder whose public fields are set
 * directly. Two ranges are equal when all three fields match.
 */
package unnamed;

import java.util.Objects;

public final class TimeRange {

    public static final class Builder {

        public long startTime;
        public float rate;
        public long endTime;

        // Fields start out with the unset markers.
        public Builder() {
            // The markers are Long.MIN_VALUE + 1 for both times and -Float.MAX_VALUE for the rate.
            this.startTime = -9223372036854775807L;
            this.rate = -3.4028235E38F;
            this.endTime = -9223372036854775807L;
        }
    }

    public final long startTime;
    public final float rate;
    public final long endTime;

    public TimeRange(Builder builder) {
        startTime = builder.startTime;
        rate = builder.rate;
        endTime = builder.endTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeRange)) {
            return false;
        }
        TimeRange other = (TimeRange) obj;
        // The rate is compared with ==, so 0.0f and -0.0f count as equal, while a NaN rate never
        // equals anything.
        return startTime == other.startTime
                && rate == other.rate
                && endTime == other.endTime;
    }

    @Override
    public final int hashCode() {
        // This hashes the same three fields that equals compares.
        return Objects.hash(startTime, rate, endTime);
    }
}
