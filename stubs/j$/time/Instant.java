/* Stand-in for j$.time.Instant (desugared java.time): hands on to java.time.Instant. */
package j$.time;

/**
 * Wraps a java.time.Instant and hands creation and toString straight to it.
 */
public final class Instant {
    public final java.time.Instant instant;

    private Instant(java.time.Instant instant) {
        this.instant = instant;
    }

    public static Instant ofEpochSecond(long epochSecond, long nanoAdjustment) {
        return new Instant(java.time.Instant.ofEpochSecond(epochSecond, nanoAdjustment));
    }

    @Override
    public String toString() {
        return instant.toString();
    }
}
