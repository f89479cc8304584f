package unnamed;

/** Hands each new count of started activities to its ForegroundMonitor. */
public final class ActivityCountListener {
    public final ForegroundMonitor monitor;

    public ActivityCountListener(ForegroundMonitor monitor) {
        this.monitor = monitor;
    }

    public void onCountChanged(int count) {
        monitor.setActivityCount(count);
    }
}
