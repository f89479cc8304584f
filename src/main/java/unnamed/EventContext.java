package unnamed;

/** Where an event came from: the session it belongs to. */
public final class EventContext {
    public final String sessionId;

    public EventContext(String sessionId) {
        this.sessionId = sessionId;
    }
}
