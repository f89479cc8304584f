/*
 * Carries one timestamp, fixed at construction.
 */
package unnamed;

public final class TimestampedItem {
    public final long timestamp;

    public TimestampedItem(long timestamp) {
        this.timestamp = timestamp;
    }
}
