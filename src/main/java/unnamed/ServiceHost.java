package unnamed;

/** The measurement service's host: it owns the event log. */
public final class ServiceHost {
    public final EventLog log;

    public ServiceHost(EventLog log) {
        this.log = log;
    }

    public static void ensureActive(EventLog log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
