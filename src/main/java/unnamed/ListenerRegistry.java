package unnamed;

/** Registered listeners and the events sent to them. */
public class ListenerRegistry {
    /** One event, delivered to each listener in turn. */
    public interface Event {
        void invoke(Object listener);
    }
}
