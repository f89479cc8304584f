package unnamed;

/** The wall clock, in milliseconds. */
public class TimeSource {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
