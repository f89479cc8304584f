/* Stand-in for j$.time.Instant (desugared java.time): hands on to java.time.Instant. */
package j$.time;

public final class Instant {
    public final java.time.Instant instant;

    private Instant(java.time.Instant instant) {
        this.instant = instant;
    }

    /* ofEpochSecond(seconds, nanos) */
    public static Instant p(long seconds, int nanos) {
        return new Instant(java.time.Instant.ofEpochSecond(seconds, nanos));
    }

    @Override
    public String toString() {
        return instant.toString();
    }
}
