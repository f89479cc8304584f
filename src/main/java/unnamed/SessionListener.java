package unnamed;

/** Told of each new session id. */
public interface SessionListener {
    void onSessionChanged(String sessionId);
}
