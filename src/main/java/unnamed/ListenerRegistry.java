/*
 * The parts of a listener set: each listener sits in a Holder that records which events reached
 * it and whether it was released, an Event is what gets invoked on each live listener, and a Key
 * is what a registration is filed under.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ListenerRegistry {
    public interface Event {
        void invoke(Object listener);
    }

    public static final class Holder {
        public final Object listener;
        public final Set<Integer> flags = new HashSet<>();
        public boolean notified;
        public boolean released;

        public Holder(Object listener) {
            this.listener = listener;
        }
    }

    /** Identifies one registered listener; two keys are the same only if they are one object. */
    public static final class Key {
    }
}
