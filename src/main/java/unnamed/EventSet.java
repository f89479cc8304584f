package unnamed;

/** Events sent to a set of listeners. */
public final class EventSet {
    private EventSet() {
    }

    /** One event, delivered to each listener in turn. */
    public interface Event {
        void invoke(Object listener);
    }
}
