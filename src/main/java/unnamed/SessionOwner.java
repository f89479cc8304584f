/* Owns the current session and the listeners told when it changes; addListener hands back the task that removes one. */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class SessionOwner {
    public final Session session = new Session();

    public Runnable addListener(SessionListener listener) {
        session.listeners.add(listener);
        return new TaskRunnable(0, this, listener);
    }

    /** The current session and who listens for a new one. */
    public static final class Session {
        public final CopyOnWriteArraySet<SessionListener> listeners = new CopyOnWriteArraySet<>();
    }
}
