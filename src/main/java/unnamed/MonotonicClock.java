package unnamed;

/* A clock that only moves forward, read in nanoseconds. */
public abstract class MonotonicClock {
    public abstract long elapsedNanos();
}
