package unnamed;

/** The wall clock, in milliseconds. */
public class TimeSource {
    public long now() {
        return System.currentTimeMillis();
    }
}
