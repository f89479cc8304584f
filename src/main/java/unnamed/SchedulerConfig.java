package unnamed;

/** How background uploads are scheduled: the default delay between tries and the longest wait. */
public final class SchedulerConfig {
    public final long delayMs = 30_000L;
    public final long maxDelayMs = 86_400_000L;
}
